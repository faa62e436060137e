/*
 * Connects CardPackageActivity's annotated fields to views found by id, and routes clicks on four
 * views to setOnViewClick: the wallet tab, the coupon tab, back and the title-right area. The back
 * and title-right views get only a listener and no field. unbind nulls every field, detaches the
 * four listeners and throws if it is called a second time.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.OvalTextNum;

public class CardPackageActivity_ViewBinding<T extends CardPackageActivity> implements Unbinder {
    protected T target;

    /**
     * The four clickable views are kept here so unbind can remove their listeners even for views
     * that have no field on the activity.
     */
    private View viewRlQianbao;

    private View viewRlKajuan;

    private View viewIvBack;

    private View viewRlTitleRight;

    public CardPackageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The required lookups fail at bind time if the id is missing from the layout or has a
        // different type.
        view = Utils.findRequiredView(source, R.id.rl_qianbao, "field 'rlWellet' and method 'setOnViewClick'");
        target.rlWellet = Utils.castView(view, R.id.rl_qianbao, "field 'rlWellet'", RelativeLayout.class);
        viewRlQianbao = view;
        // The debouncing listener ignores a rapid repeat click before passing the view to the
        // activity's handler, which switches on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnViewClick(v);
            }
        });
        target.ivIconQianbao = Utils.findRequiredViewAsType(source, R.id.iv_icon_qianbao, "field 'ivIconQianbao'", ImageView.class);
        target.tvQianbaoText = Utils.findRequiredViewAsType(source, R.id.tv_qianbao_text, "field 'tvQianbaoText'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_qianbao_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_kajuan, "field 'rlCoupon' and method 'setOnViewClick'");
        target.rlCoupon = Utils.castView(view, R.id.rl_kajuan, "field 'rlCoupon'", RelativeLayout.class);
        viewRlKajuan = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnViewClick(v);
            }
        });
        target.ivIconCard = Utils.findRequiredViewAsType(source, R.id.iv_icon_kaquan, "field 'ivIconCard'", ImageView.class);
        target.tvCouponText = Utils.findRequiredViewAsType(source, R.id.tv_text_kaquan, "field 'tvCouponText'", TextView.class);
        target.tvCardCount = Utils.findRequiredViewAsType(source, R.id.tv_card_count, "field 'tvCardCount'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.messageNum = Utils.findRequiredViewAsType(source, R.id.otn_message, "field 'messageNum'", OvalTextNum.class);
        // Back needs only its click, so the view is stored here for unbind and never assigned to
        // the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'setOnViewClick'");
        viewIvBack = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_title_right, "method 'setOnViewClick'");
        viewRlTitleRight = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a repeated call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlWellet = null;
        target.ivIconQianbao = null;
        target.tvQianbaoText = null;
        target.tvMoney = null;
        target.rlCoupon = null;
        target.ivIconCard = null;
        target.tvCouponText = null;
        target.tvCardCount = null;
        target.flContent = null;
        target.messageNum = null;

        // Detaching the listeners stops the views from holding the activity after unbind.
        viewRlQianbao.setOnClickListener(null);
        viewRlQianbao = null;
        viewRlKajuan.setOnClickListener(null);
        viewRlKajuan = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlTitleRight.setOnClickListener(null);
        viewRlTitleRight = null;

        this.target = null;
    }
}
