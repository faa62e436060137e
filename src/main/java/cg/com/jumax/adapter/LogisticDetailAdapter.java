/*
 * Shows an order's logistics header followed by recommended-goods cards. The header binds the
 * order number, carrier and tracking number and wires a copy button. On its first bind it fetches
 * the tracking events for orderId once per adapter, adds one timeline row per event to the
 * header's UnderLineLinearLayout and turns the first event's status into a label. Suggestion cards
 * load an image with Picasso, format their prices with formatAmount and get side padding from
 * applyLikePadding, which fixes the column parity from the first card it binds.
 */
package cg.com.jumax.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.LogisticBean;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.DisplayUtils;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.UnderLineLinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Mixes one logistics header row (type 135) with suggestion cards (type 3). Type 1 has no branch
 * in convert(), so nothing is bound for it here.
 */
public class LogisticDetailAdapter extends BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder> {

    int viewType = 1;
    /**
     * Cleared only in applyLikePadding.
     */
    boolean firstBind = true;
    /**
     * Set true before the request is sent, so rebinding the header never starts a second request
     * or duplicates the timeline rows.
     */
    private boolean logisticRequested = false;
    /**
     * Either "left" or "right", chosen once in applyLikePadding from the first card's position
     * parity.
     */
    private String layoutSide;
    private long orderId;
    private String companyName;
    private String logisticNo;

    /**
     * An orderId of 0, or a null company name or tracking number, leaves the header texts and copy
     * button unset, but the tracking request is still made.
     */
    public LogisticDetailAdapter(List<ItemModel> data, long orderId, String companyName, String logisticNo) {
        super(data);
        this.orderId = orderId;
        this.companyName = companyName;
        this.logisticNo = logisticNo;
        // These keys must match the case labels in convert().
        addItemType(135, R.layout.item_logistic_detail);
        addItemType(1, R.layout.item_guass_like_tips);
        addItemType(3, R.layout.item_guass_like_argument);

    }

    /**
     * The card bound first, and every card with the same parity of helper.getLayoutPosition(), gets 14dp on the
     * left and 0 on the right. The other parity gets 4dp on the left and 14dp on the right.
     */
    private void applyLikePadding(BaseViewHolder helper) {
        RelativeLayout layout = (RelativeLayout) helper.getView(R.id.layout_guass_like);

        // Example: a first card at position 3 sets layoutSide to left. Position 5 then gets 14dp
        // left and 0 right, and position 4 gets 4dp left and 14dp right, both with 4dp top.
        int padding = DisplayUtils.dpToPx(mContext, 14);
        int smallPadding = DisplayUtils.dpToPx(mContext, 4);
        if (firstBind) {
            if (helper.getLayoutPosition() % 2 == 0) {
                layoutSide = "right";
            } else {
                layoutSide = "left";
            }
        }
        // Cleared after the first card, so later binds never change layoutSide even if positions
        // shift.
        firstBind = false;
        if (layoutSide.equals("left")) {
            if (helper.getLayoutPosition() % 2 == 0) {
                //偶数在左边
                layout.setPadding(smallPadding, smallPadding, padding, 0);
            } else {
                layout.setPadding(padding, smallPadding, 0, 0);

            }
        } else {
            if (helper.getLayoutPosition() % 2 == 0) {
                //偶数在右边
                layout.setPadding(padding, smallPadding, 0, 0);
            } else {
                layout.setPadding(smallPadding, smallPadding, padding, 0);

            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, ItemModel item) {
        switch (helper.getItemViewType()) {
            case 135:
                if (orderId != 0 && companyName != null && logisticNo != null) {
                    helper.setText(R.id.order_id, "订单编号: " + orderId);
                    helper.setText(R.id.logistic_title, companyName + "快递: " + logisticNo);
                    // The clipboard is fetched on each header bind and captured by the click
                    // listener together with the order number text.
                    final ClipboardManager clipboard= (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    final String orderNo = orderId + "";
                    helper.getView(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Copies only the order number, labelled order_no, not the tracking
                            // number.
                            clipboard.setPrimaryClip(ClipData.newPlainText("order_no", orderNo));
                            ToastUtils.show(mContext, mContext.getResources().getString(R.string.copy_success));
                        }
                    });
                }
                final UnderLineLinearLayout underLine = helper.getView(R.id.underline_layout);
                // The timeline's line and point colours are set on every bind, before the callback
                // adds any rows.
                underLine.setInverted(true);
                underLine.setLineColor(mContext.getResources().getColor(R.color.text_dark));
                underLine.setPointColor(Color.parseColor("#E5E5E5"));
                if (!logisticRequested) {
                    logisticRequested = true;
                    // orderId goes into the query as saleOrderId, and the response reaches the
                    // callback below as a list of LogisticBean.
                    new RetrofitClient.Builder(ApiUrls.kuaidi + "?saleOrderId=" + orderId)
                            .build2()
                            .get(new ResponseCallback<List<LogisticBean>>() {

                                @Override
                                public void onError(int code, String message) {
                                    // Failures are only logged. The header gets no status and no
                                    // rows, and because logisticRequested is already true,
                                    // rebinding does not send the request again.
                                    Log.e("LOGISTIC", code + " : " + message);

                                }

                                @Override
                                public void onSuccess(List<LogisticBean> data) {
                                    // An empty list adds no rows and leaves the status text
                                    // untouched.
                                    for (int k = 0; k < data.size(); k++) {
                                        // Only the first event sets the status label. A status not
                                        // listed below shows the prefix with an empty status.
                                        if (k == 0) {
                                            String status = "";
                                            if ("SIGNED".equals(data.get(0).getLogisticStatus())) {
                                                status = "已签收";
                                            } else if ("COLLECTED".equals(data.get(0).getLogisticStatus())) {
                                                status = "已揽收";
                                            } else if ("ON_THE_WAY".equals(data.get(0).getLogisticStatus())) {
                                                status = "在途中";
                                            } else if ("DISPATCH".equals(data.get(0).getLogisticStatus())) {
                                                status = "派送中";
                                            } else if ("RETURNING".equals(data.get(0).getLogisticStatus())) {
                                                status = "退回中";
                                            } else if ("RETURN_SIGNED".equals(data.get(0).getLogisticStatus())) {
                                                status = "退签";
                                            } else if ("REJECTED".equals(data.get(0).getLogisticStatus())) {
                                                status = "收件人拒签";
                                            } else if ("UNKNOWN".equals(data.get(0).getLogisticStatus())) {
                                                status = "疑难";
                                            }
                                            helper.setText(R.id.logistic_status, "物流状态: " + status);

                                        }
                                        // Inflated with underLine as parent for its layout params
                                        // but attached by hand, so each event becomes one child in
                                        // list order.
                                        View linearLayout = LayoutInflater.from(mContext).inflate(R.layout.item_time_line_logistic, underLine, false);
                                        TextView lContext = (TextView) linearLayout.findViewById(R.id.tv_content);
                                        lContext.setText(data.get(k).getProcessInfo());
                                        TextView lDate = (TextView) linearLayout.findViewById(R.id.tv_date);
                                        lDate.setText(data.get(k).getUploadTime());
                                        // Rows go into the view captured when the header was
                                        // bound, not into whichever view is bound when the
                                        // response arrives.
                                        underLine.addView(linearLayout);
                                    }
                                }
                            });
                }
                break;
            case 3:
                SuggestBean bean = (SuggestBean) item.data;
                ImageView imageView = helper.getView(R.id.iv_good_image);
                // Picasso loads the image asynchronously into this card's view.
                Picasso.with(mContext).load(bean.getUrl()).into(imageView);
                helper.setText(R.id.tv_good_name, bean.getGoodsName());
                helper.setText(R.id.tv_good_price, "¥" + StringUtils.formatAmount(bean.getSellPrice()));
                helper.setText(R.id.tv_tip, "吊牌价¥" + StringUtils.formatAmount(bean.getTagPrice()));
                applyLikePadding(helper);

                break;
        }
        return;
    }

}
