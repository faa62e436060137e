/*
 * Builds the user-center screen from a typed list: a profile header (20), order shortcuts (21),
 * service shortcuts (22), a guess-you-like tips row (1) and recommended products (23). The header
 * shows a logged-out or logged-in layout depending on whether its item data is null or a
 * UserDetailBean. setUserDetail swaps that data and refreshes the row. Nearly every tappable view
 * is reported as a child click, so the host decides what each tap does. Recommended product rows
 * get alternating padding from a running counter.
 */
package cg.com.jumax.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.utils.DisplayUtils;
import cg.com.jumax.utils.ImageLoader;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.widgets.ArcImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Multi-type user-center list. The codes registered below are the ones the switch in convert() branches
 * on, and a code with no case binds nothing.
 */
public class UserCenterAdapter extends BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder> {

    private Context context;
    /**
     * The count is only ever incremented, once per product bind, including rebinds after
     * scrolling. Its parity therefore follows bind order, not the row's position.
     */
    private int guessLikeCount = 0;   //记录当前列表 猜你喜欢条目 的个数
    //1 为 猜你喜欢

    public UserCenterAdapter(List<ItemModel> data, Context ctx) {
        super(data);
        this.context = ctx;
        addItemType(20, R.layout.item_user_fragment_userinfo);
        addItemType(21, R.layout.item_user_fragment_order);
        addItemType(22, R.layout.item_user_fragment_service);
        addItemType(1, R.layout.item_guass_like_tips);
        addItemType(23, R.layout.item_guass_like_argument);
    }


    /**
     * An even count gives 8dp left and top padding with no right padding, and an odd count also
     * pads the right by 8dp. The bottom gets 4 raw pixels. For example, the first product bound
     * (count 0) has no right padding and the second has 8dp.
     */
    private void applyGuessLikePadding(BaseViewHolder helper) {
        RelativeLayout view = helper.getView(R.id.layout_guass_like);
        int pad = DisplayUtils.dpToPx(context, 8.0F);
        if (guessLikeCount % 2 == 0) {
            view.setPadding(pad, pad, 0, 4);
        } else {
            view.setPadding(pad, pad, pad, 4);
        }
        guessLikeCount++;
    }


    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        switch (helper.getItemViewType()) {
            case 20:
                // A null data means no user is logged in.
                final UserDetailBean data = (UserDetailBean) item.data;
                helper.addOnClickListener(R.id.iv_setting);
                helper.addOnClickListener(R.id.iv_msg);  //消息
                helper.addOnClickListener(R.id.iv_head);  //头像
                helper.addOnClickListener(R.id.tv_name);  //姓名
                helper.addOnClickListener(R.id.tv_sign_in);  //签到
                helper.addOnClickListener(R.id.ll_wallet);  //钱包
                helper.addOnClickListener(R.id.ll_coupon);  //优惠券
                helper.addOnClickListener(R.id.ll_integral);  //积分
                helper.addOnClickListener(R.id.tv_vip_manager);  //会员管理


                RoundedImageView imageHead = helper.getView(R.id.iv_head);
                // The default avatar and the plain yellow background are set first, so a recycled
                // header never keeps an earlier user's photo.
                Glide.with(context).load(R.drawable.icon_default_head).into(imageHead);
                ArcImageView arcImageHead = helper.getView(R.id.iv_head_bg);
                arcImageHead.setImageResource(R.color.mainYellow);
                TextView signIn = helper.getView(R.id.tv_sign_in);
                if (data == null) {
                    //未登录
                    helper.setGone(R.id.tv_vip_manager, false);
                    helper.setText(R.id.tv_name, "点击登录");
                    signIn.setVisibility(View.GONE);
                    // While logged out, the wallet, coupon and point icons are shown and their
                    // numbers hidden; the logged-in path reverses this.
                    helper.setGone(R.id.iv_integral, true);
                    helper.setGone(R.id.tv_integral_number, false);
                    helper.setGone(R.id.iv_coupon, true);
                    helper.setGone(R.id.tv_coupon_number, false);
                    helper.setGone(R.id.iv_wallet, true);
                    helper.setGone(R.id.tv_wallet_number, false);


                    // This break leaves the switch before the wallet, coupon and point lines
                    // below, which call methods on data and would fail when it is null.
                    break;
                } else {
                    //已经登录
                    helper.setGone(R.id.tv_vip_manager, true);
                    String headUrl = data.getPhoto();
                    if (!StringUtils.isBlank(headUrl)) {
                        // The photo is loaded twice: as a circle-cropped avatar with the default
                        // head as placeholder and error image, and as a blurred, center-cropped
                        // background with radius 14 and sampling 3.
                        Glide.with(context).load(headUrl).bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(context)).placeholder(R.drawable.icon_default_head).error(R.drawable.icon_default_head).into(imageHead);
                        Glide.with(context).load(data.getPhoto()).centerCrop().bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(context, 14, 3)).into(arcImageHead);
                    }
                    // Only a null user name gets the fallback text; an empty name is shown as it
                    // is.
                    helper.setText(R.id.tv_name, data.getUserName() == null ? "未设置昵称" : data.getUserName());
                    signIn.setVisibility(View.VISIBLE);
                    // isSign 0 means the user has not signed in today, so the button is enabled.
                    // Any other value disables it and shows the signed label.
                    if (data.getIsSign() == 0) {
                        signIn.setEnabled(true);
                        signIn.setText("签到");
                    } else {
                        signIn.setEnabled(false);
                        signIn.setText("已签到");
                    }

                }
                // Only the logged-in path reaches this point, so data is non-null here.
                helper.setGone(R.id.iv_wallet, false);
                helper.setGone(R.id.tv_wallet_number, true);
                helper.setText(R.id.tv_wallet_number, StringUtils.formatAmount(data.getCashAccount()));

                helper.setGone(R.id.iv_coupon, false);
                helper.setGone(R.id.tv_coupon_number, true);
                // Appending an empty string sends the count to the text overload of setText, not
                // the resource-id overload.
                helper.setText(R.id.tv_coupon_number, data.getCouponNum() + "");

                helper.setGone(R.id.iv_integral, false);
                helper.setGone(R.id.tv_integral_number, true);
                helper.setText(R.id.tv_integral_number, data.getPointAccount() + "");

                break;

            case 21:
                helper.addOnClickListener(R.id.tv_all_order);
                helper.addOnClickListener(R.id.rl_wait_pay);
                helper.addOnClickListener(R.id.rl_wait_receive);
                helper.addOnClickListener(R.id.rl_wait_evaluate);
                helper.addOnClickListener(R.id.rl_exchange);
                // The badges on the order shortcuts are hidden on every bind, and no counts are
                // set for them.
                helper.getView(R.id.otn_wait_pay).setVisibility(View.GONE);
                helper.getView(R.id.otn_wait_receive).setVisibility(View.GONE);
                helper.getView(R.id.otn_wait_evaluate).setVisibility(View.GONE);
                helper.getView(R.id.otn_exchange).setVisibility(View.GONE);

                break;

            case 22:
                helper.addOnClickListener(R.id.tv_attention);
                helper.addOnClickListener(R.id.tv_collection);
                helper.addOnClickListener(R.id.tv_footprint);
                helper.addOnClickListener(R.id.tv_subscribe);
                helper.addOnClickListener(R.id.tv_community);
                helper.addOnClickListener(R.id.tv_customer_service);
                helper.addOnClickListener(R.id.tv_help);
                helper.addOnClickListener(R.id.tv_ju_max);

                break;

            case 23:
                TextView tipView = helper.getView(R.id.tv_tip);
                tipView.setVisibility(View.GONE);
                // For type 23 the item's data must be a SuggestBean.
                SuggestBean suggest = (SuggestBean) item.data;
                ImageView iv_good_image = helper.getView(R.id.iv_good_image);
                ImageLoader.display(context, suggest.getUrl(), iv_good_image);
                helper.setText(R.id.tv_good_name, suggest.getGoodsName());
                helper.setText(R.id.tv_good_price, "¥ " + StringUtils.formatAmount(suggest.getSellPrice()));
                helper.addOnClickListener(R.id.ll_suggest_layout);

                // Padding is applied after the content and also moves the counter forward, so it
                // must run exactly once per product bind.
                applyGuessLikePadding(helper);
                break;

            default:

                break;

        }


    }

    /**
     * position must be the header row's index. Passing null switches the header to its logged-out
     * layout on the refresh.
     */
    public void setUserDetail(int position, UserDetailBean detail) {
        getItem(position).data = detail;
        notifyItemChanged(position);
    }

}
