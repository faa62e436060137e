/*
 * Builds the goods detail screen as a multi-type list: a banner, the price and info block with
 * activity tags, a tabbed pager of three fragments, a logo row, a tip row and suggestion cells.
 * The constructor reads the host activity's support FragmentManager for the pager and the three
 * tab titles. Suggestion cells share the firstBind and side fields, which fix their left and right
 * padding from the first cell bound. Taps on the spec chooser, the promotion area and the
 * suggestion cells reach the host through item-child clicks.
 */
package cg.com.jumax.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.DetailViewPageBean;
import cg.com.jumax.bean.GoodDetailBean;
import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.fragment.GoodArgumentFragment;
import cg.com.jumax.fragment.GoodDetailFragment;
import cg.com.jumax.fragment.GoodEvaluateFragment;
import cg.com.jumax.test.GoodInfoDetailActivity;
import cg.com.jumax.utils.DisplayUtils;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.widgets.BannerView;
import cg.com.jumax.widgets.CustomViewPager;
import cg.com.jumax.widgets.FlowLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

public class GoodDetailAdapter extends BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder> {
    /**
     * Stays true only until the first setGuessLikePadding call, which also fixes side.
     */
    boolean firstBind = true;
    /**
     * Holds "left" or "right", set once by setGuessLikePadding from the position parity of the
     * first suggestion cell.
     */
    private String side;
    private GoodInfoDetailActivity activity;
    android.support.v4.app.FragmentManager fragmentManager;
    String[] tabTitles;//viewpager的标题
    /**
     * Replaced with a new adapter on each bind of the type 7 row.
     */
    com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter pagerAdapter;


    public GoodDetailAdapter(List<ItemModel> data, GoodInfoDetailActivity activity) {
        super(data);
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.tabTitles = activity.getResources().getStringArray(R.array.tab_good_detail);
        // Types 5 and 1 have layouts, but convert binds nothing in them; type 1 reuses the
        // guess-like tip layout.
        addItemType(6, R.layout.item_detail_banner);
        addItemType(4, R.layout.item_detail_info);
        addItemType(7, R.layout.item_detail_viewpager);
        addItemType(5, R.layout.item_detail_logo);
        addItemType(1, R.layout.item_guass_like_tips);
        addItemType(3, R.layout.item_guass_like_argument);
    }

    /**
     * The parity of helper.getLayoutPosition() on the first call sets side: even gives "right", odd gives "left".
     * Items with that same parity later get 14dp on the left. The other parity gets 4dp left and
     * 14dp right. The top is always 4dp.
     */
    private void setGuessLikePadding(BaseViewHolder helper) {
        RelativeLayout layout = helper.getView(R.id.layout_guass_like);

        int padding14 = DisplayUtils.dpToPx(activity, 14);
        int padding4 = DisplayUtils.dpToPx(activity, 4);
        if (firstBind) { //防止重复执行
            if (helper.getLayoutPosition() % 2 == 0) {
                side = "right";
            } else side = "left";
        }
        // Nothing in this adapter sets firstBind back to true, so the parity chosen by the first
        // cell holds for the adapter's whole life, even if the data changes.
        firstBind = false;
        if (side.equals("left")) {
            if (helper.getLayoutPosition() % 2 == 0) {
                layout.setPadding(padding4, padding4, padding14, 0);
            } else {
                layout.setPadding(padding14, padding4, 0, 0);
            }
        } else {
            if (helper.getLayoutPosition() % 2 == 0) {
                layout.setPadding(padding14, padding4, 0, 0);
            } else {
                layout.setPadding(padding4, padding4, padding14, 0);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        switch (helper.getItemViewType()) {
            case 4: {
                GoodInfoBean data = (GoodInfoBean) item.data;
                TextView tv_price = helper.getView(R.id.tv_price);
                FlowLayout flowLayout = helper.getView(R.id.flow_layout);

                int size16 = DisplayUtils.dpToPx(activity, 16);
                // Prices arrive in cents and are divided as floats: a sell price of 12990 gives
                // ¥129.9, and the 16dp size applies from index 1 up to the dot, which is the 129
                // part.
                float price = data.getSellPrice();
                float bPrice = data.getTagPrice();
                String priceStr = "¥" + (price) / 100;
                // The tag price gets no ¥ prefix and is drawn struck through below.
                String bStr = String.valueOf(bPrice / 100);
                tv_price.setText(StringUtils.withAbsoluteSize(priceStr, size16, 1, priceStr.indexOf(".")));
                TextView tvOld = helper.getView(R.id.tv_ord_price);
                tvOld.setText(bStr);
                helper.setText(R.id.tv_introduce, data.getGoodsName());
                helper.setText(R.id.tv_weight_repertory, "库存：" + data.getStock());
                //设置删除线
                tvOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                List<String> flowList = data.getActivityList();
                // Old tags are removed first so a rebound row shows each activity once; a null or
                // empty list leaves no tags.
                flowLayout.removeAllViews();
                //在这里做了判空处理
                if (flowList != null && flowList.size() > 0) {
                    for (int i = 0; i < flowList.size(); i++) {
                        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_flow, flowLayout, false);
                        tv.setText(flowList.get(i));
                        flowLayout.addView(tv);
                    }
                }
                helper.addOnClickListener(R.id.rl_chose_argument);
                helper.addOnClickListener(R.id.ll_promotion);
                break;
            }
            case 6: {
                // item.data is cast unchecked to a list of strings for the banner.
                List<String> banners = (List<String>) item.data;
                BannerView bannerView = helper.getView(R.id.banner_view);
                bannerView.setData(banners);
                break;
            }

            case 7: {
                DetailViewPageBean data = (DetailViewPageBean) item.data;
                String url = data.getDetaildata();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("viewPageBean", data);
                data.getGoodsId();
                GoodDetailBean.ReviewListBean reviewListBean = data.getReviewListBean();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("reviewListBean", reviewListBean);
                // Three tabs are built from tabTitles[0] to [2], so the string array needs at
                // least three entries. GoodArgumentFragment receives the whole bean under
                // viewPageBean, GoodDetailFragment only the detail URL under detailUrl, and
                // GoodEvaluateFragment the review list under reviewListBean.
                com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.Creator creator = com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(activity);
                creator.add(tabTitles[0], GoodArgumentFragment.class, bundle1);
                creator.add(tabTitles[1], GoodDetailFragment.class, new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putString("detailUrl", url).get());
                creator.add(tabTitles[2], GoodEvaluateFragment.class, bundle2);
                pagerAdapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(this.fragmentManager, creator.create());
                CustomViewPager viewPager = helper.getView(R.id.fl_content);
                SmartTabLayout viewPagerTab = helper.getView(R.id.tab_title);
                // setViewPager is called again after setAdapter, so the tab strip is linked once
                // the new pager adapter is in place.
                viewPagerTab.setViewPager(viewPager);
                viewPager.setAdapter(pagerAdapter);
                viewPagerTab.setViewPager(viewPager);
                break;
            }
            case 5:
                break;
            case 1:
                break;
            case 3:
                SuggestBean data2 = (SuggestBean) item.data;
                ImageView iv = helper.getView(R.id.iv_good_image);
                Glide.with(activity).load(data2.getUrl()).into(iv);
                helper.setText(R.id.tv_good_name, data2.getGoodsName());
                helper.setText(R.id.tv_good_price, "¥" + StringUtils.formatAmount(data2.getSellPrice()));
                helper.addOnClickListener(R.id.ll_suggest_layout);
                // The sell price is cast to float before dividing, so 8000 over a tag price of
                // 10000 gives 0.8; times 10 that is 8.0, shown as 吊牌价8.0折.
                helper.setText(R.id.tv_tip, "吊牌价"+StringUtils.formatWithPattern((float)data2.getSellPrice()/data2.getTagPrice()*10,"#0.0")+"折");
                setGuessLikePadding(helper);
                break;
        }
    }

}
