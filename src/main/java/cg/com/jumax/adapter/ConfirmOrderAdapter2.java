/*
 * Binds the rows of an order confirmation list: delivery address, a goods block, a coupon
 * discount, point deduction, invoice choice and order totals. Each row is chosen by its view type.
 * The constructor pairs each view type with a layout, and convert casts item.data to the type that
 * view type expects, so the data list must pair types and payloads consistently. The goods row
 * builds GoodsBean rows for a nested ConfirmGoodAdapter and sums the count and price. The point
 * row reports typed amounts back through OnPointChangeListener, and prices arrive in hundredths
 * that are divided by 100 for display.
 */
package cg.com.jumax.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ActivityBean;
import cg.com.jumax.bean.GoodsBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.OrderPriceBean;
import cg.com.jumax.bean.PointInfoBean;
import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认页面的适配器
 */

public class ConfirmOrderAdapter2 extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ItemModel, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Replaced on every bind of the goods row, so it holds the nested adapter of the most recently
     * bound goods row.
     */
    ConfirmGoodAdapter goodsAdapter;
    private int activeCount = 0;
    private int position;
    /**
     * Receives point amounts typed into the point row (type 117); set through
     * setOnPointChangeListener.
     */
    private OnPointChangeListener listener;

    /**
     * Each addItemType pairs a view type with the layout that convert fills for it; the case
     * labels in convert must stay in step with these numbers.
     */
    public ConfirmOrderAdapter2(List<ItemModel> data) {
        super(data);
        addItemType(15, R.layout.item_song_address);
        addItemType(16, R.layout.item_confirm_goods);
        addItemType(17, R.layout.item_confirm_youhui);
        addItemType(117, R.layout.item_confirm_point);
        addItemType(116, R.layout.item_confirm_invoice);
        addItemType(18, R.layout.item_point_confirm_account);

    }

    /**
     * Turns the order's SKU list into GoodsBean rows for a nested list, totals quantity and price,
     * and sets up the delivery-mode and delivery-time radio buttons. Example: SKUs of quantity 2
     * at 1500 and quantity 1 at 500 give allCount 3 and allPrice 3500, shown as "积分：35.0".
     */
    private void bindConfirmGoods(com.chad.library.adapter.base.BaseViewHolder helper, ItemModel item) {
        RecyclerView recycleGoods = helper.getView(R.id.recycle_goods);
        RadioButton rbKuaidi = helper.getView(R.id.rb_kuaidi);
        RadioButton rbZiti = helper.getView(R.id.rb_ziti);
        RadioButton rbWorkday = helper.getView(R.id.rb_workday);
        RadioButton rbWeekday = helper.getView(R.id.rb_weekday);
        RadioButton rbAlltime = helper.getView(R.id.rb_alltime);
        TextView good_account = helper.getView(R.id.tv_good_account);

        // A fresh layout manager is set on every bind, because a recycled holder is bound again
        // with a new SKU list.
        recycleGoods.setLayoutManager(new LinearLayoutManager(mContext));
        // For view type 16, item.data must be a preOrderResponse.DataBean.
        preOrderResponse.DataBean data = (preOrderResponse.DataBean) item.data;
        List<preOrderResponse.DataBean.OrderGoodsSkuRespsBean> orderGoodsSkuResps = data.getOrderGoodsSkuResps();
        List<GoodsBean> goodsBeanList = new ArrayList<>();
        // allPrice accumulates quantity times sell price in hundredths, as a float.
        float allPrice = 0;
        int allCount = 0;
        for (int i = 0; i < orderGoodsSkuResps.size(); i++) {
            GoodsBean goodsBean = new GoodsBean();
            allCount += orderGoodsSkuResps.get(i).getQuantity();
            goodsBean.setRes((orderGoodsSkuResps.get(i).getMediaUrl()));
            goodsBean.setGoodsname((orderGoodsSkuResps.get(i).getGoodsName()));
            float price = orderGoodsSkuResps.get(i).getSellPrice();
            allPrice += orderGoodsSkuResps.get(i).getQuantity() * price;
            // The unit price is scaled the same way, e.g. 1500 becomes "积分：15.0".
            goodsBean.setPrice("积分：" + (price / 100));
            goodsBean.setCount(orderGoodsSkuResps.get(i).getQuantity());
            List<preOrderResponse.DataBean.OrderGoodsSkuRespsBean.GoodsSkuAttrListBean> goodsSkuAttrList = orderGoodsSkuResps.get(i).getGoodsSkuAttrList();
            StringBuilder descrption = new StringBuilder();
            // The description is filled only when there are exactly two attributes, with the two
            // values joined by two spaces; any other count leaves it empty.
            if (goodsSkuAttrList.size() == 2) {
                descrption.append(goodsSkuAttrList.get(0).getAttrValue()).append("  ").append(goodsSkuAttrList.get(1).getAttrValue());
            }
            goodsBean.setGoodsDircraption(descrption.toString());
            ActivityBean activityInfo = orderGoodsSkuResps.get(i).getActivityInfo();
            // The activity name is set only when the SKU carries activity info.
            if (activityInfo != null)
                goodsBean.setActivity(activityInfo.getActivityName());
            goodsBeanList.add(goodsBean);
        }


        goodsAdapter = new ConfirmGoodAdapter(mContext, goodsBeanList);
        recycleGoods.setAdapter(goodsAdapter);
        //是否显示自提

        preOrderResponse.DataBean.TakeTheirInfo takeTheirInfo = data.getTakeTheirInfo();
        // setGone takes a visible flag, so false hides the view: with no pickup info, the
        // self-pickup option is hidden.
        if (takeTheirInfo == null) {
            helper.setGone(R.id.rb_ziti, false);
        } else {
            // "ONLY_SELF" leaves self-pickup as the only visible mode; any other value shows both
            // express and self-pickup.
            if (takeTheirInfo.getSelfPickup().equals("ONLY_SELF")) {
                helper.setGone(R.id.rb_ziti, true);
                helper.setGone(R.id.rb_kuaidi, false);
            } else {
                helper.setGone(R.id.rb_ziti, true);
                helper.setGone(R.id.rb_kuaidi, true);
            }
        }
        // Express delivery (or self-pickup when it is the only mode) and all-time delivery are the
        // defaults. They are checked before this bind attaches its listeners.
        boolean onlySelf = takeTheirInfo != null && "ONLY_SELF".equals(takeTheirInfo.getSelfPickup());
        rbKuaidi.setChecked(!onlySelf);
        rbZiti.setChecked(onlySelf);
        rbAlltime.setChecked(true);
        // The pickup info panel shows only in self-pickup mode, and the delivery-time panel only
        // otherwise.
        helper.setGone(R.id.ll_ziti_info, onlySelf);
        helper.setGone(R.id.rl_peisong_time, !onlySelf);
        // Checking express shows the delivery-time panel, and unchecking it hides the panel again.
        rbKuaidi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                compoundButton.setChecked(b);
                helper.setGone(R.id.rl_peisong_time, b);
            }
        });
        // Self-pickup mirrors its checked state into the selected state and toggles the pickup
        // info panel.
        rbZiti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                compoundButton.setSelected(b);
                helper.setGone(R.id.ll_ziti_info, b);
            }
        });
        rbWorkday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                compoundButton.setChecked(b);
            }
        });
        rbWeekday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                compoundButton.setChecked(b);
            }
        });
        rbAlltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                compoundButton.setChecked(b);
            }
        });

        // The count is the sum of SKU quantities, e.g. 3 gives "共3件商品".
        StringBuilder count = new StringBuilder();
        count.append("共").append(allCount).append("件商品");
        helper.setText(R.id.tv_good_count, count.toString());
        // The subtotal uses the same hundredths-to-points scaling as the unit prices, with the
        // amount drawn in a highlight colour.
        good_account.setText(StringUtils.appendSmallColoredHtml("小计:", "积分：" + ((allPrice) / 100), "#EB4252"));
        // These ids are delivered to the adapter's child click listener, so the host handles
        // picking the pickup address and time and reacts to radio clicks.
        helper.addOnClickListener(R.id.tv_ziti_address);
        helper.addOnClickListener(R.id.tv_ziti_time);
        helper.addOnClickListener(R.id.rb_kuaidi);
        helper.addOnClickListener(R.id.rb_ziti);
        helper.addOnClickListener(R.id.rb_workday);
        helper.addOnClickListener(R.id.rb_alltime);
        helper.addOnClickListener(R.id.rb_weekday);
    }

    public void setOnPointChangeListener(OnPointChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Dispatches on the holder's view type; each case casts item.data to the payload registered
     * for that type.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ItemModel item) {
        switch (helper.getItemViewType()) {
            case 15:
                // A null address leaves the three text views unchanged, but the change-address
                // click is still registered.
                ReceiveAddressBean addressBean = (ReceiveAddressBean) item.data;
                if (addressBean != null) {
                    helper.setText(R.id.tv_name, "收件人：" + addressBean.getReceiverName());
                    helper.setText(R.id.tv_phone, addressBean.getReceiverCellphone());
                    helper.setText(R.id.tv_address, "收货地址：" + addressBean.getReceiverAddress());
                }
                helper.addOnClickListener(R.id.rl_change_address);
                break;
            case 17:
                // For view type 17, item.data must be an Integer; a zero discount shows empty text
                // instead of an amount.
                int youhui_price = (Integer) item.data;
                if (youhui_price == 0) {
                    helper.setText(R.id.tv_youhui_price, "");
                } else {
                    helper.setText(R.id.tv_youhui_price, "-¥ " + StringUtils.formatAmount(youhui_price));
                }
                helper.addOnClickListener(R.id.ll_youhui_ticket);
                break;
            case 16:
                bindConfirmGoods(helper, item);
                break;
            case 116:
                // Only "DRAW_BILL" selects the ordinary VAT invoice label; any other string shows
                // "no invoice".
                String isInvoice = (String) item.data;
                if (isInvoice.equals("DRAW_BILL"))
                    helper.setText(R.id.tv_invoice_info, "普通增值发票");
                else
                    helper.setText(R.id.tv_invoice_info, "不开发票");
                helper.addOnClickListener(R.id.rl_invoice_layout);
                break;
            case 117:
                PointInfoBean pointInfoBean = (PointInfoBean) item.data;
                pointInfoBean.getRule();
                TextView dikouAccount = helper.getView(R.id.tv_dikou_account);
                EditText etJifen = helper.getView(R.id.et_jifen);
                // The previous watcher is kept in a tag keyed by R.id.et_jifen. Removing it first
                // stops a recycled EditText from firing watchers left by earlier binds.
                Object oldWatcher = etJifen.getTag(R.id.et_jifen);
                if (oldWatcher instanceof TextWatcher) {
                    etJifen.removeTextChangedListener((TextWatcher) oldWatcher);
                    etJifen.setTag(R.id.et_jifen, null);
                }
                // When deduction is allowed, the row shows the current points and gets a new
                // watcher; otherwise the point input block is hidden.
                if (pointInfoBean.isPointInstead()) {// 是否可以抵扣
                    helper.setText(R.id.tv_jifen_count, "现有:" + pointInfoBean.getPoint() + " 积分");
                    TextWatcher pointWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (editable != null && !editable.equals("")) {
                                // Each edit sends the parsed amount and the row's position to the
                                // listener. setOnPointChangeListener must be called before the
                                // user types, because the listener is not null-checked.
                                int input = StringUtils.parseIntOrZero(editable.toString());
                                listener.onPointChanged(helper.getAdapterPosition(), input);
                            }
                        }
                    };
                    etJifen.addTextChangedListener(pointWatcher);
                    // The watcher is stored in the tag so the next bind of this view can remove
                    // it.
                    etJifen.setTag(R.id.et_jifen, pointWatcher);
                } else {
                    helper.setGone(R.id.ll_jifen, false);
                }

                break;
            case 18:
                OrderPriceBean orderPriceBean = (OrderPriceBean) item.data;
                // The total is divided by 100 for display.
                helper.setText(R.id.tv_account_all, "积分：" + orderPriceBean.getAllAccount() / 100);
                // The weight label is assembled from three pieces around the weight value.
                helper.setText(R.id.tv_weight, StringUtils.join(new String[]{"(总重：", orderPriceBean.getAllWeight() + "", "kg)"}));
                // Unlike the total, the delivery fee is shown as returned, with no division by
                // 100.
                helper.setText(R.id.tv_translate_fee, orderPriceBean.getTranslateFee() + "");
                break;
        }
    }


    /**
     * position is the adapter position of the point row, and pointNum is the amount parsed from
     * its text.
     */
    public interface OnPointChangeListener {
        void onPointChanged(int position, int pointNum);
    }

}
