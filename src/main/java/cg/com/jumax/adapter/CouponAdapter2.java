/*
 * Binds coupon-center entries into the item_coupon_mall row. The coupon status chooses the action
 * label, the countdown and the claim-progress display. The rule type chooses the colour scheme,
 * the backgrounds, the tip text and the value text. The status and the collected flag together
 * decide whether the progress block or the status image is visible. The action label tv_text_used
 * is registered as a child click, so the host screen handles taps on it through the adapter's
 * item-child listener.
 */
package cg.com.jumax.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cg.com.jumax.R;
import cg.com.jumax.bean.CouponCenterBean;
import cg.com.jumax.presenter2.CouponCenterPresenter;
import cg.com.jumax.utils.DateUtils;
import cg.com.jumax.utils.DisplayUtils;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.widgets.ArcProgress;
import cg.com.jumax.widgets.CountDownView.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponAdapter2 extends BaseQuickAdapter<CouponCenterBean, BaseViewHolder> {

    /**
     * The raw List is handed to BaseQuickAdapter as the row data, and every row inflates
     * item_coupon_mall.
     */
    public CouponAdapter2(List list) {
        super(R.layout.item_coupon_mall, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CouponCenterBean model) {
        // Visibility and the child click are set on every bind; only the label text varies by
        // status below.
        helper.setVisible(R.id.tv_text_used, true);
        helper.addOnClickListener(R.id.tv_text_used);
        ArcProgress arcProgress = helper.getView(R.id.arc_progress);
        CountdownView countdownView = helper.getView(R.id.cv_countdownView);
        // For a coupon not yet released, tv_text_qiang and the countdown are shown; in
        // BaseViewHolder the flag passed to setGone means visible, so true here shows the view.
        // The collected flag picks between a cancel-reminder label and a remind-me label.
        if (TextUtils.equals(model.getCouponStatus(), CouponCenterPresenter.STATUS_TO_BE_RELEASED)) { //即将开抢
            helper.setGone(R.id.tv_text_qiang, true);
            countdownView.setVisibility(View.VISIBLE);
            countdownView.a(32400000L);
            if (model.isCollected()) {
                helper.setText(R.id.tv_text_used, "取消提醒");
            } else {
                helper.setText(R.id.tv_text_used, "提醒领取");
            }
        } else if (TextUtils.equals(model.getCouponStatus(), CouponCenterPresenter.STATUS_RELEASED)) { //已经发布
            // Released coupons hide tv_text_qiang and the countdown; the label becomes go-use once
            // collected and claim-now otherwise.
            helper.setGone(R.id.tv_text_qiang, false);
            countdownView.setVisibility(View.GONE);
            if (model.isCollected()) {
                helper.setText(R.id.tv_text_used, "去使用");
            } else {
                helper.setText(R.id.tv_text_used, "立即领取");
            }
            // A grant total of zero is caught first so the percentage below never divides by zero;
            // the arc and the text both read 0.
            if (model.getGrantTotalNum() == 0) {
                arcProgress.setProgress(0.0f);
                helper.setText(R.id.tv_percent, "0%");
            } else {
                // Max is the grant total and progress the generated count, so the arc follows
                // the percentage text.
                arcProgress.setMax(model.getGrantTotalNum());
                arcProgress.setProgress(model.getGeneratedNum());
                // Any share under one percent, including zero issued, is raised to 1%: 3 issued of
                // 1000 gives 300 / 1000, which is below 1, so 1%; 450 of 1000 gives 45%.
                if (model.getGeneratedNum() * 100 / model.getGrantTotalNum() < 1) {
                    helper.setText(R.id.tv_percent, "1%");
                } else {
                    helper.setText(R.id.tv_percent, model.getGeneratedNum() * 100 / model.getGrantTotalNum() + "%");
                }
            }
        } else {
            helper.setGone(R.id.tv_text_qiang, false);
            countdownView.setVisibility(View.GONE);
            helper.setText(R.id.tv_text_used, "去使用");
        }
        // The progress block shows only for uncollected coupons and the status image only for
        // collected ones, whatever the status branch did.
        helper.setGone(R.id.fl_progress_layout, !model.isCollected());
        helper.setGone(R.id.iv_status, model.isCollected());

        // Text colours are set on every bind so a reused holder does not keep colours from another
        // row.
        helper.setTextColor(R.id.tv_coupon_value, mContext.getResources().getColor(R.color.red));
        helper.setText(R.id.tv_text_available, model.getRuleName());
        helper.setTextColor(R.id.tv_text_available, mContext.getResources().getColor(R.color.text));
        //标题
        helper.setText(R.id.tv_coupon_name, model.getCouponName());
        helper.setTextColor(R.id.tv_coupon_name, mContext.getResources().getColor(R.color.text));

        //有效期
        helper.setText(R.id.tv_date, DateUtils.formatTimestamp(model.getGrantStarttime(), "yyyy/MM/dd") + "-" + DateUtils.formatTimestamp(model.getGrantEndtime(), "yyyy/MM/dd"));
        //已领取完成
        helper.setImageResource(R.id.iv_status, R.drawable.img_yilingqu_dis);

        //根据类型显示相应的数据
        if (TextUtils.equals(model.getRuleType(), CouponCenterPresenter.TYPE_DIRECT_REDUCTION)) { //直减
            helper.setText(R.id.tv_tip, mContext.getResources().getString(R.string.card_coupon_zhijian));
            arcProgress.setUnfinishedStrokeColor(Color.parseColor("#e56564"));
            arcProgress.setFinishedStrokeColor(Color.parseColor("#ffc9c9"));
            helper.setBackgroundRes(R.id.rl_coupon_info, R.drawable.shape_stroke_rect_red);
            helper.setBackgroundRes(R.id.rl_status, R.drawable.bg_coupon_zhijian_);
            helper.setBackgroundColor(R.id.tv_tip, Color.parseColor("#FF7978"));
            // getSubAmount is divided by 100 as a double, so 500 shows as ¥5.0 and 1250 as ¥12.5;
            // the size argument 30 with range 0 to 1 covers only the leading ¥.
            helper.setText(R.id.tv_coupon_value, StringUtils.withAbsoluteSize("¥" + ((double) model.getCouponRuleScope().getSubAmount() / 100), 30, 0, 1));
        } else if (TextUtils.equals(model.getRuleType(), CouponCenterPresenter.TYPE_FULL_AMOUNT_SUB) || TextUtils.equals(model.getRuleType(), CouponCenterPresenter.TYPE_FULL_NUM_SUB)) { //满减
            helper.setText(R.id.tv_tip, mContext.getResources().getString(R.string.card_coupon_manjian));
            arcProgress.setUnfinishedStrokeColor(Color.parseColor("#49BBCB"));
            arcProgress.setFinishedStrokeColor(Color.parseColor("#9EF3FF"));
            helper.setBackgroundRes(R.id.rl_coupon_info, R.drawable.shape_stroke_rect_blue);
            helper.setBackgroundRes(R.id.rl_status, R.drawable.bg_coupon_manjian);
            helper.setBackgroundColor(R.id.tv_tip, Color.parseColor("#63D4E4"));
            helper.setText(R.id.tv_coupon_value, StringUtils.withAbsoluteSize("¥" + ((double) model.getCouponRuleScope().getSubAmount() / 100), 30, 0, 1));
        } else if (TextUtils.equals(model.getRuleType(), CouponCenterPresenter.TYPE_FULL_AMOUNT_DISCOUNT) || TextUtils.equals(model.getRuleType(), CouponCenterPresenter.TYPE_FULL_NUM_DISCOUNT)) { //折扣券
            helper.setText(R.id.tv_tip, mContext.getResources().getString(R.string.card_coupon_zhekou));
            arcProgress.setUnfinishedStrokeColor(Color.parseColor("#E09B00"));
            arcProgress.setFinishedStrokeColor(Color.parseColor("#FFDB8C"));
            helper.setBackgroundRes(R.id.rl_coupon_info, R.drawable.shape_stroke_rect_yellow);
            helper.setBackgroundRes(R.id.rl_status, R.drawable.bg_coupon_zhekou);
            helper.setBackgroundColor(R.id.tv_tip, Color.parseColor("#FFB000"));
            // The discount times 10 keeps one decimal: 0.85 gives "8.5折", 0.9 gives "9折". The
            // index pair length-1, length marks the trailing "折".
            double zhekou = Math.round(100 * model.getCouponRuleScope().getDiscount()) / 10.0;
            String coupon_zhekou = (zhekou == (int) zhekou ? String.valueOf((int) zhekou) : String.valueOf(zhekou)) + "折";
            helper.setText(R.id.tv_coupon_value, StringUtils.withAbsoluteSize(coupon_zhekou, 30, coupon_zhekou.length() - 1, coupon_zhekou.length()));
        } else { //包邮
            // This branch clears the text of tv_coupon_value.
            helper.setText(R.id.tv_coupon_value, "");
            helper.setText(R.id.tv_tip, mContext.getResources().getString(R.string.card_coupon_free_shipping));
            arcProgress.setUnfinishedStrokeColor(Color.parseColor("#7CADEE"));
            arcProgress.setFinishedStrokeColor(Color.parseColor("#A3FFBF"));
            helper.setBackgroundRes(R.id.rl_coupon_info, R.drawable.shape_stroke_rect_yellow);
            helper.setBackgroundRes(R.id.rl_status, R.drawable.bg_baoyou_coupon);
            helper.setBackgroundColor(R.id.tv_tip, Color.parseColor("#73D490"));
        }

        //第一行
        if (helper.getLayoutPosition() == 0) {
            int padding_top = DisplayUtils.dpToPx(mContext, 10);
            helper.getView(R.id.item_view).setPadding(padding_top, padding_top, padding_top, 0);
        } else {
            helper.getView(R.id.item_view).setPadding(0, 0, 0, 0);
        }
    }
}
