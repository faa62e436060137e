/*
 * Binds coupon cards for one of three list modes picked by status. Every card gets a rule-type
 * label, a name, a date range and padding based on its position. Status 0 also sets colours, the
 * rule-type background, the coupon value and the use button. Statuses 1 and 2 change only the
 * status image or the tip background.
 */
package cg.com.jumax.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cg.com.jumax.R;
import cg.com.jumax.bean.CouponBean;
import cg.com.jumax.presenter2.CouponListPresenter;
import cg.com.jumax.utils.DateUtils;
import cg.com.jumax.utils.DisplayUtils;
import cg.com.jumax.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class CouponAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CouponBean, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime and read in convert(). Values other than 0, 1 and 2 get
     * only the shared binding.
     */
    int status;
    /**
     * Written during each status-0 bind of a reduction coupon and only read within that bind.
     */
    private int amount;

    public CouponAdapter(List data, int status) {
        super(R.layout.item_card_package, data);
        this.status = status;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CouponBean item) {
        // A rule type matching none of these branches leaves tv_tip's text as the holder last had
        // it.
        if (TextUtils.equals(item.getRuleType(), CouponListPresenter.TYPE_DIRECT_REDUCTION)) {
            helper.setText(R.id.tv_tip, mContext.getResources().getString(R.string.card_coupon_zhijian));
        } else if (TextUtils.equals(item.getRuleType(), CouponListPresenter.TYPE_FULL_AMOUNT_SUB)
                || TextUtils.equals(item.getRuleType(), CouponListPresenter.TYPE_FULL_NUM_SUB)) {
            helper.setText(R.id.tv_tip, mContext.getResources().getString(R.string.card_coupon_manjian));
        } else if (TextUtils.equals(item.getRuleType(), CouponListPresenter.TYPE_FULL_AMOUNT_DISCOUNT)
                || TextUtils.equals(item.getRuleType(), CouponListPresenter.TYPE_FULL_NUM_DISCOUNT)) {
            helper.setText(R.id.tv_tip, mContext.getResources().getString(R.string.card_coupon_zhekou));
        } else if (TextUtils.equals(item.getRuleType(), CouponListPresenter.TYPE_FULL_AMOUNT_FREE_SHIPPING)) {
            helper.setText(R.id.tv_tip, mContext.getResources().getString(R.string.card_coupon_free_shipping));
        }
        helper.setText(R.id.tv_coupon_name, item.getCouponName());
        String sDate = DateUtils.formatTimestamp(item.getUseStartTime(), "yyyy/MM/dd");
        String eDate = DateUtils.formatTimestamp(item.getUseEndTime(), "yyyy/MM/dd");
        // Both dates use the same pattern and are joined by a hyphen, giving
        // "yyyy/MM/dd-yyyy/MM/dd".
        helper.setText(R.id.tv_date, sDate + "-" + eDate);

        // Only when helper.getLayoutPosition() is 0 is 10dp padding set on the left, top and right, with none at
        // the bottom. Other rows get back the layout's zero padding.
        View view = helper.getView(R.id.item_view);
        if (helper.getLayoutPosition() == 0) {
            int padding = DisplayUtils.dpToPx(mContext, 10);
            view.setPadding(padding, padding, padding, 0);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
        // Only case 0 registers the use-button click, so taps on tv_text_used reach the
        // child-click listener only in that mode.
        switch (status) {
            case 0:
                helper.setTextColor(R.id.tv_coupon_value, mContext.getResources().getColor(R.color.red));
                // In this mode the available-text line shows the rule name from the coupon
                // response.
                helper.setText(R.id.tv_text_available, item.getCouponResp().getRuleName());
                helper.setTextColor(R.id.tv_text_available, mContext.getResources().getColor(R.color.text));
                helper.setTextColor(R.id.tv_coupon_name, mContext.getResources().getColor(R.color.text));
                helper.setImageResource(R.id.iv_status, R.drawable.img_yilingqu_dis);
                helper.setVisible(R.id.tv_text_used, true);
                if (TextUtils.equals(item.getRuleType(), CouponListPresenter.TYPE_DIRECT_REDUCTION)) {
                    //直减
                    helper.setBackgroundRes(R.id.rl_coupon_info, R.drawable.shape_stroke_rect_red);
                    helper.setBackgroundRes(R.id.rl_status, R.drawable.bg_coupon_zhijian_);
                    helper.setBackgroundColor(R.id.tv_tip, Color.parseColor("#FF7978"));
                    // subAmount is cast to int and shown in yuan with the cents kept, so 1999
                    // shows as "¥19.99".
                    amount = (int) item.getCouponResp().getCouponRuleScope().getSubAmount();
                    helper.setText(R.id.tv_coupon_value, StringUtils.withAbsoluteSize("¥" + formatCents(amount), 30, 0, 1));
                } else if (TextUtils.equals(item.getRuleType(), CouponListPresenter.TYPE_FULL_AMOUNT_SUB)
                        || TextUtils.equals(item.getRuleType(), CouponListPresenter.TYPE_FULL_NUM_SUB)) {
                    //满减
                    helper.setBackgroundRes(R.id.rl_coupon_info, R.drawable.shape_stroke_rect_blue);
                    helper.setBackgroundRes(R.id.rl_status, R.drawable.bg_coupon_manjian);
                    helper.setBackgroundColor(R.id.tv_tip, Color.parseColor("#63D4E4"));
                    // Same cents-to-yuan formatting as direct reduction, so 2000 shows as "¥20".
                    amount = (int) item.getCouponResp().getCouponRuleScope().getSubAmount();
                    helper.setText(R.id.tv_coupon_value, StringUtils.withAbsoluteSize("¥" + formatCents(amount), 30, 0, 1));
                } else if (TextUtils.equals(item.getRuleType(), CouponListPresenter.TYPE_FULL_AMOUNT_DISCOUNT)
                        || TextUtils.equals(item.getRuleType(), CouponListPresenter.TYPE_FULL_NUM_DISCOUNT)) {
                    //折扣
                    helper.setBackgroundRes(R.id.rl_coupon_info, R.drawable.shape_stroke_rect_yellow);
                    helper.setBackgroundRes(R.id.rl_status, R.drawable.bg_coupon_zhekou);
                    helper.setBackgroundColor(R.id.tv_tip, Color.parseColor("#FFB000"));
                    // The discount is multiplied by 10 with trailing zeros dropped, so 0.85 shows as "8.5折". The
                    // last two arguments span the trailing 折.
                    String amount = new BigDecimal(String.valueOf(item.getCouponResp().getCouponRuleScope().getDiscount()))
                            .movePointRight(1).stripTrailingZeros().toPlainString() + "折";
                    helper.setText(R.id.tv_coupon_value, StringUtils.withAbsoluteSize(amount, 30, amount.length() - 1, amount.length()));
                } else {
                    //包邮
                    helper.setText(R.id.tv_coupon_value, "");
                    helper.setBackgroundRes(R.id.rl_coupon_info, R.drawable.shape_stroke_rect_green);
                    helper.setBackgroundRes(R.id.rl_status, R.drawable.bg_baoyou_coupon);
                    helper.setBackgroundColor(R.id.tv_tip, Color.parseColor("#73D490"));
                }

                helper.addOnClickListener(R.id.tv_text_used);
                break;
            case 1:
                helper.setImageResource(R.id.iv_status, R.drawable.img_yishiyong_dis);
                break;
            case 2:
                // Mode 2 only greys the tip background. Other views keep what the layout or a
                // previous bind set.
                helper.setBackgroundRes(R.id.tv_tip, R.color.line_gray);
                break;
        }

    }

    /**
     * BigDecimal.valueOf(cents, 2) moves the point two places left, and trailing zeros are
     * dropped. So 1999 gives "19.99", 1950 gives "19.5" and 2000 gives "20", with toPlainString
     * avoiding "2E+1".
     */
    private static String formatCents(int cents) {
        return BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }

}
