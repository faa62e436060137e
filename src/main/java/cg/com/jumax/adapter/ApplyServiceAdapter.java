/*
 * Drives the after-sale application form, which has a product summary row (36) and a form row (37)
 * whose look follows a ServiceInfoBean. Service type 1 shows the refund form. Service type 2 shows
 * the exchange form, which adds rows for style, contact and return address. Tabs are highlighted
 * through setTabStyle. Taps on tabs, style, address and the quantity buttons only go to the
 * child-click listener, so the host must change the bean and rebind for the form to change. Remark
 * text typed by the user is kept in the remark field and read back through getRemark.
 */
package cg.com.jumax.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.GoodsBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.ServiceInfoBean;
import cg.com.jumax.utils.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApplyServiceAdapter extends BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder> {


    private Context context;
    /**
     * Holds the latest text of the remark field. It is null until the user types, and it is shared
     * by the whole adapter rather than stored per item.
     */
    private String remark;

    public ApplyServiceAdapter(List<ItemModel> data, Context ctx) {
        super(data);
        this.context = ctx;
        addItemType(36, R.layout.item_confirm_nest_good);
        addItemType(37, R.layout.item_apply_after_sale_service_type);
    }


    /**
     * Highlights first with the golden background and text, and draws the others gray and
     * outlined. center may be null for two-tab groups such as the received and not-received pair.
     * For example, setTabStyle(exchange, refund, only) marks exchange as chosen.
     */
    private void setTabStyle(TextView first, TextView last, TextView center) {
        first.setBackgroundResource(R.drawable.shape_radus5_yellow_white);
        first.setTextColor(ContextCompat.getColor(context, R.color.text_golden));
        last.setBackgroundResource(R.drawable.shape_radus2_gray_stroke);
        last.setTextColor(ContextCompat.getColor(context, R.color.text));
        if (center != null) {
            center.setBackgroundResource(R.drawable.shape_radus2_gray_stroke);
            center.setTextColor(ContextCompat.getColor(context, R.color.text));
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        switch (helper.getItemViewType()) {
            case 36:
                // For type 36 the item's data must be a GoodsBean; anything else makes this cast
                // throw ClassCastException.
                GoodsBean data = (GoodsBean) item.data;
                helper.setText(R.id.tv_good_name, data.getGoodsname());
                helper.setText(R.id.tv_good_discrap, data.getGoodsDircraption());
                helper.setText(R.id.tv_good_price, data.getPrice());
                ImageView imageView = helper.getView(R.id.iv_good_image);
                ImageLoader.display(context, data.getRes(), imageView);
                break;

            case 37:
                final ServiceInfoBean info = (ServiceInfoBean) item.data;

                // Only the refund and exchange tabs are registered here; tv_only_refund is styled
                // but its taps are not reported.
                helper.addOnClickListener(R.id.tv_refund_and_return_the_product);
                helper.addOnClickListener(R.id.tv_exchange_goods);
                TextView only = helper.getView(R.id.tv_only_refund);
                TextView refund = helper.getView(R.id.tv_refund_and_return_the_product);
                TextView exchange = helper.getView(R.id.tv_exchange_goods);
                helper.setText(R.id.tv_goods_count, "1");

                EditText remarkText = helper.getView(R.id.et_refund_remark);
                // Rows are rebound when recycled, so the watcher from the last bind is taken from
                // the view tag and removed. Without this step, watchers would pile up and each one
                // would fire on every keystroke.
                Object oldRemarkWatcher = remarkText.getTag(R.id.et_refund_remark);
                if (oldRemarkWatcher instanceof TextWatcher) {
                    remarkText.removeTextChangedListener((TextWatcher) oldRemarkWatcher);
                }
                TextWatcher remarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The text goes into the adapter-wide field, not into the ServiceInfoBean,
                        // so the host must read it through getRemark.
                        remark = s.toString();
                    }
                };
                remarkText.addTextChangedListener(remarkWatcher);
                // The watcher is kept under the view's own id, so the next bind can find it and
                // detach it.
                remarkText.setTag(R.id.et_refund_remark, remarkWatcher);

                helper.setText(R.id.tv_choose_style, info.getGoodsStyle());
                helper.setText(R.id.user_name, info.getReceiveUser());
                helper.setText(R.id.user_tel, info.getReceiveTelephone());
                // Province, city and street are joined with spaces, and a null part is printed as
                // the text "null".
                helper.setText(R.id.user_address, info.getProvinceName() + " " + info.getCityName() + " " + info.getReceiveAddress());

                // These sections are hidden before the switch, and only type 2 turns some of them
                // back on. ll_good_status and rl_refund_reason stay hidden for every service type.
                helper.setGone(R.id.ll_good_status, false);
                helper.setGone(R.id.rl_refund_reason, false);
                helper.setGone(R.id.ll_choose_style, false);
                helper.setGone(R.id.ll_reback_address_title, false);
                helper.setGone(R.id.ll_reback_address, false);

                // A service type other than 1 or 2 changes none of the contact rows, the remark
                // label or the tab styles, so they keep their recycled state.
                switch (info.getServiceType()) {
                    case 1:
                        helper.setGone(R.id.ll_choose_style, false);
                        helper.setGone(R.id.ll_choose_style_line, false);
                        helper.setGone(R.id.service_user_name, false);
                        helper.setGone(R.id.service_user_name_line, false);
                        helper.setGone(R.id.service_user_tel, false);
                        helper.setGone(R.id.service_user_tel_line, false);

                        helper.setGone(R.id.ll_reback_address_title, false);
                        helper.setGone(R.id.ll_reback_address, false);
                        helper.setGone(R.id.ll_reback_address_line, false);
                        helper.setText(R.id.tv_remark, context.getString(R.string.refund_remark));
                        setTabStyle(refund, only, exchange);
                        break;

                    case 2:
                        helper.setGone(R.id.ll_choose_style, true);
                        helper.setGone(R.id.ll_choose_style_line, true);
                        helper.setGone(R.id.service_user_name, true);
                        helper.setGone(R.id.service_user_name_line, true);
                        helper.setGone(R.id.service_user_tel, true);
                        helper.setGone(R.id.service_user_tel_line, true);

                        helper.setGone(R.id.ll_reback_address_title, true);
                        helper.setGone(R.id.ll_reback_address, true);
                        helper.setGone(R.id.ll_reback_address_line, true);

                        helper.setText(R.id.tv_remark, context.getString(R.string.change_good_remark));
                        setTabStyle(exchange, refund, only);
                        break;
                }

                //签收状态
                helper.addOnClickListener(R.id.tv_not_receive_goods);
                helper.addOnClickListener(R.id.tv_received_goods);
                TextView notReceiveGoosd = helper.getView(R.id.tv_not_receive_goods);
                TextView received = helper.getView(R.id.tv_received_goods);

                // acceptType 1 highlights not-received and 2 highlights received. Any other value
                // leaves both tabs as they were.
                if (info.getAcceptType() == 1) {
                    setTabStyle(notReceiveGoosd, received, null);
                } else if (info.getAcceptType() == 2) {
                    setTabStyle(received, notReceiveGoosd, null);
                }

                // This overwrites the "1" set earlier with the bean's count. Appending an empty
                // string turns the count into text, so the text overload of setText is used
                // instead of the one that takes a resource id.
                helper.setText(R.id.tv_goods_count, info.getGoodsCnt() + "");

                // Style, address and the plus and minus buttons are only reported to the
                // child-click listener; this adapter changes no state when they are tapped.
                helper.addOnClickListener(R.id.tv_choose_style);
                helper.addOnClickListener(R.id.ll_reback_address);
                helper.addOnClickListener(R.id.btn_reduce);
                helper.addOnClickListener(R.id.btn_add);

                break;
        }

    }


    /**
     * Returns null if the remark field has never been edited.
     */
    public String getRemark() {
        return remark;
    }

}
