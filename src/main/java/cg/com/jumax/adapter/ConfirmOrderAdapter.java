/*
 * Binds the order-confirmation screen as one multi-type list, with rows for the address, goods and
 * delivery choice, coupon, points, invoice and price summary. Each row's view type picks the case
 * in convert(), which casts item.data to the bean that row expects. The goods row builds a nested
 * ConfirmGoodAdapter from the pre-order response and sums the quantities and prices for its
 * subtotal. The points row attaches a TextWatcher that turns typed points into a deduction, stores
 * it in pointUsed and reports it through PointChangeListener. The remaining taps are only
 * registered here and go to the owner's child-click listener.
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder> {
    /**
     * Replaced on every bind of a goods row, so it refers to the nested adapter of the goods row
     * bound most recently.
     */
    ConfirmGoodAdapter goodsAdapter;
    /**
     * The points deduction times 100, rounded. It is rewritten on every keystroke and then
     * handed to pointListener.
     */
    private int pointUsed;
    private PointChangeListener pointListener;
    private int pointAmount = 0;

    /**
     * Each key must match a case label in convert(). 117 binds the points row and 116 the invoice
     * row, despite the numbering.
     */
    public ConfirmOrderAdapter(List<ItemModel> data) {
        super(data);
        addItemType(15, R.layout.item_song_address);
        addItemType(16, R.layout.item_confirm_goods);
        addItemType(17, R.layout.item_confirm_youhui);
        addItemType(117, R.layout.item_confirm_point);
        addItemType(116, R.layout.item_confirm_invoice);
        addItemType(18, R.layout.item_confirm_account);
    }

    /**
     * Builds one GoodsBean per SKU for the nested list, counts the items, sums the subtotal and
     * decides which delivery modes are visible. Prices are divided by 100 for display. For
     * example, one SKU with sellPrice 1999 and quantity 2 gives a count of 2, a total of 3998, a
     * unit price of ¥19.99 and a subtotal of ￥39.98.
     */
    private void bindOrderGoods(final BaseViewHolder holder, ItemModel item) {
        RecyclerView goodsRecycle = (RecyclerView) holder.getView(R.id.recycle_goods);
        RadioButton rbKuaidi = (RadioButton) holder.getView(R.id.rb_kuaidi);
        RadioButton rbZiTi = (RadioButton) holder.getView(R.id.rb_ziti);
        RadioButton rbWorkDay = (RadioButton) holder.getView(R.id.rb_workday);
        RadioButton rbWeekday = (RadioButton) holder.getView(R.id.rb_weekday);
        RadioButton rbAllTime = (RadioButton) holder.getView(R.id.rb_alltime);
        TextView goodsAccount = (TextView) holder.getView(R.id.tv_good_account);
        // A new LinearLayoutManager and adapter are set on each bind, replacing whatever a
        // recycled view held.
        goodsRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        preOrderResponse.DataBean dataBean = (preOrderResponse.DataBean) item.data;
        List<preOrderResponse.DataBean.OrderGoodsSkuRespsBean> orderBeans = dataBean.getOrderGoodsSkuResps();
        List<GoodsBean> goodsBeans = new ArrayList<>();
        int count_=0;
        float total=0;
        for (int i = 0; i < orderBeans.size(); i++) {
            GoodsBean goodsBean = new GoodsBean();
            goodsBean.setRes(orderBeans.get(i).getMediaUrl());
            goodsBean.setGoodsname(orderBeans.get(i).getGoodsName());
            float price=orderBeans.get(i).getSellPrice();
            count_+=orderBeans.get(i).getQuantity();
            // total adds up quantity times the raw sellPrice. The division by 100 happens only
            // when the subtotal text is built.
            total+=orderBeans.get(i).getQuantity()*price;
            goodsBean.setPrice("¥"+(price/100));
            goodsBean.setCount(orderBeans.get(i).getQuantity());
            List<preOrderResponse.DataBean.OrderGoodsSkuRespsBean.GoodsSkuAttrListBean> discraption = orderBeans.get(i).getGoodsSkuAttrList();
            StringBuilder sb = new StringBuilder();
            // Attribute values are shown only when there are exactly two. Any other count leaves
            // the description empty.
            if (discraption.size() == 2) {
                sb.append(discraption.get(0).getAttrValue()).append("  ").append(discraption.get(1).getAttrValue());
            }
            goodsBean.setGoodsDircraption(sb.toString());
            ActivityBean activityBean= orderBeans.get(i).getActivityInfo();
            if (activityBean!=null) {
                goodsBean.setActivity(activityBean .getActivityName());
            }
            goodsBeans.add(goodsBean);
        }

        goodsAdapter = new ConfirmGoodAdapter(mContext, goodsBeans);
        goodsRecycle.setAdapter(goodsAdapter);
        preOrderResponse.DataBean.TakeTheirInfo info = dataBean.getTakeTheirInfo();
        // setGone(id, true) shows a view and false hides it. Missing pickup info hides
        // self-pickup, ONLY_SELF shows pickup and hides express, and any other value shows both.
        if (info == null) {
            holder.setGone(R.id.rb_ziti, false);
        } else {
            if (info.getSelfPickup().equals("ONLY_SELF")) {
                holder.setGone(R.id.rb_ziti, true);
                holder.setGone(R.id.rb_kuaidi, false);
            } else {
                holder.setGone(R.id.rb_ziti, true);
                holder.setGone(R.id.rb_kuaidi, true);
            }
        }

        // Defaults (self-pickup when it is the only mode) are set before the listeners are
        // attached, so these setChecked calls trigger none of them.
        boolean onlySelf = info != null && "ONLY_SELF".equals(info.getSelfPickup());
        rbKuaidi.setChecked(!onlySelf);
        rbZiTi.setChecked(onlySelf);
        rbAllTime.setChecked(true);
        // The pickup details follow the self-pickup default and the delivery-time block follows
        // express, matching the visibility checks just above.
        holder.setGone(R.id.ll_ziti_info, onlySelf);
        holder.setGone(R.id.rl_peisong_time, !onlySelf);
        rbKuaidi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setChecked(isChecked);
                // The delivery-time block is shown only while express is checked, as the pickup
                // details are for self-pickup in the next listener.
                holder.setGone(R.id.rl_peisong_time, isChecked);
            }
        });
        rbZiTi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setSelected(isChecked);
                holder.setGone(R.id.ll_ziti_info, isChecked);
            }
        });
        rbWorkDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setChecked(isChecked);
            }
        });
        rbWeekday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setChecked(isChecked);
            }
        });
        rbAllTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setChecked(isChecked);
            }
        });
        StringBuilder sb = new StringBuilder();
        sb.append("共").append(count_).append("件商品");
        holder.setText(R.id.tv_good_count,sb.toString());
        goodsAccount.setText(StringUtils.appendSmallColoredHtml("小计:", "￥" + (total/100), "#EB4252"));
        // These ids are reported to whatever item-child click listener the owner sets on this
        // adapter.
        holder.addOnClickListener(R.id.tv_ziti_address);
        holder.addOnClickListener(R.id.tv_ziti_time);
        holder.addOnClickListener(R.id.rb_kuaidi);
        holder.addOnClickListener(R.id.rb_ziti);
        holder.addOnClickListener(R.id.rb_workday);
        holder.addOnClickListener(R.id.rb_alltime);
        holder.addOnClickListener(R.id.rb_weekday);
    }

    /**
     * Must be set before the points field is edited, because afterTextChanged calls this listener
     * directly.
     */
    public void setPointListener(PointChangeListener pointListener) {
        this.pointListener = pointListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemModel item) {
        switch (holder.getItemViewType()) {
            case 15:
                ReceiveAddressBean address = (ReceiveAddressBean) item.data;
                // A null address leaves the three texts as they were, but the change-address click
                // is still registered.
                if(address!=null){
                    holder.setText(R.id.tv_name, "收件人："+address.getReceiverName());
                holder.setText(R.id.tv_phone, address.getReceiverCellphone());
                holder.setText(R.id.tv_address, "收货地址："+address.getReceiverAddress());}
                holder.addOnClickListener(R.id.rl_change_address);
                break;

            case 16:
                //初始显示配送方式为快递，如果无自提方式则显示快递
                bindOrderGoods(holder, item);
                break;
            case 17:
                // The coupon amount arrives as an int in item.data. A value of 0 blanks the price
                // text instead of showing a zero deduction.
                int youhuijuan = (int) item.data;
                if (youhuijuan == 0) {
                    holder.setText(R.id.tv_youhui_price, "");
                } else {
                    holder.setText(R.id.tv_youhui_price, "-¥ " + StringUtils.formatAmount(youhuijuan));
                }
                holder.addOnClickListener(R.id.ll_youhui_ticket);
                break;
            case 116:
                String invoice_info = (String) item.data;
                // Only DRAW_BILL is compared; any other value shows the second label.
                if (invoice_info.equals("DRAW_BILL"))
                    holder.setText(R.id.tv_invoice_info, "普通增值发票");
                else
                    holder.setText(R.id.tv_invoice_info, "不开发票");
                holder.addOnClickListener(R.id.rl_invoice_layout);
                break;
            case 117:
                final PointInfoBean pointInfoBean = (PointInfoBean) item.data;
                // The deduction for a given number of points is that count times this rule value.
                final float point=pointInfoBean.getRule();
                final TextView textView = (TextView) holder.getView(R.id.tv_dikou_account);
                final EditText editText = (EditText) holder.getView(R.id.et_jifen);
                // When points cannot be used, the whole points block is hidden and no watcher is
                // attached.
                if (!pointInfoBean.isPointInstead()) {
                    holder.setGone(R.id.ll_jifen, false);
                    break;
                }
                holder.setText(R.id.tv_jifen_count,"现有:"+pointInfoBean.getPoint()+" 积分");
                // EditText keeps every watcher added, so the one from an earlier bind is removed first.
                Object oldWatcher = editText.getTag(R.id.et_jifen);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        editText.setSelected(!StringUtils.isBlank(s.toString()));
                        // onTextChanged runs before afterTextChanged, so pointUsed is already
                        // updated when the listener is called.
                        int integral = StringUtils.parseIntOrZero(editText.getText().toString());
                        float total;
                        //积分超出本身积分,按照最大比例抵扣
                        if (integral > pointInfoBean.getPoint()){
                            total= (float) (pointInfoBean.getPoint() * point) ;
                        }else {
                            total = integral * point;
                        }
                        // Example: with a rule of 0.01 and 500 points held, typing 800 is capped
                        // to 500 × 0.01 = 5.0. pointUsed becomes 500 and the label reads 5.00元.
                        pointUsed= Math.round(total*100);
                            String kpkjf=StringUtils.formatDecimal(total,2);
                            textView.setText(StringUtils.appendColoredHtml("可抵扣：", kpkjf + "元", "#EB4252"));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null && !s.equals("")) {
                            // This local point shadows the captured rule and holds the raw typed
                            // count. It is passed next to pointUsed, which is already capped.
                            int point = StringUtils.parseIntOrZero(s.toString());
                            pointListener.onPointChanged(pointUsed, point);
                        }
                    }
                };
                editText.addTextChangedListener(watcher);
                // The watcher is stored as a tag under the field's own id, so the next bind of
                // this view can find and remove it.
                editText.setTag(R.id.et_jifen, watcher);
                break;

            case 18:
                OrderPriceBean totalPrice = (OrderPriceBean) item.data;
                // Rows for points, take fee and activity fee are hidden when not used. Every
                // amount goes through formatAmount, and deductions get a -¥ prefix.
                if (!totalPrice.isPointInstead())
                    holder.setGone(R.id.tv_jifen_fee,false);
                // A take fee of 0 hides both its row and its divider line.
                int ziti = totalPrice.getTakeFee();
                if (ziti==0 ){
                    holder.setGone(R.id.tr_take_fee,false);
                    holder.setGone(R.id.line_take,false);
                }
                int huodong=totalPrice.getActivityFee();
                if (huodong==0)
                    holder.setGone(R.id.tr_activity_fee,false);

                holder.setText(R.id.tv_account_all,"¥"+StringUtils.formatAmount(totalPrice.getAllAccount()));
                holder.setText(R.id.tv_weight, StringUtils.join(new String[]{"(总重：", StringUtils.formatAmount(totalPrice.getAllWeight()),"kg)"}));
                holder.setText(R.id.tv_translate_fee,"¥"+StringUtils.formatAmount(totalPrice.getTranslateFee()));
                holder.setText(R.id.tv_discounts_fee,"-¥"+StringUtils.formatAmount(totalPrice.getDiscountsFee()));
                holder.setText(R.id.tv_take_fee,"-¥"+StringUtils.formatAmount(ziti));
                holder.setText(R.id.tv_jifen_fee,"-¥"+StringUtils.formatAmount(totalPrice.getJifenFee()));
                holder.setText(R.id.tv_activity_fee,"-¥"+StringUtils.formatAmount(huodong));
                break;
        }
    }

    /**
     * jifendikou receives pointUsed, the deduction times 100 and rounded. totalPoint receives the
     * number typed, which may exceed the points held.
     */
    public interface PointChangeListener {
        void onPointChanged(final int jifendikou, int totalPoint);
    }
}
