/*
 * Binds GoodInfoDetailActivity's recycler, collect, make-try and return-to-top views into its
 * fields. It routes clicks from those three buttons, plus add-to-cart, buy-now and go-to-cart, to
 * its setOnclick. Every clickable view is kept in a private field so unbind can remove its
 * listener after the activity's fields are cleared.
 */
package cg.com.jumax.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class GoodInfoDetailActivity_ViewBinding<T extends GoodInfoDetailActivity> implements Unbinder {

    protected T target;

    /**
     * Held only for unbind. The last three ids have no activity field, so these fields are their
     * only reference here.
     */
    private View collectView;
    private View makeTryView;
    private View returnTopView;
    private View addShopcartView;
    private View buyNowView;
    private View gotoShopcartView;

    public GoodInfoDetailActivity_ViewBinding(final T target, View source) {

        this.target = target;

        // The recycler is looked up and cast in one step and gets no click listener.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        View collect = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'setOnclick'");
        target.tvCollect = Utils.castView(collect, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        collectView = collect;
        // Each listener is a DebouncingOnClickListener, so taps in rapid succession normally reach
        // setOnclick once. All six forward the clicked view so setOnclick can switch on its id.
        collect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });

        View try_ = Utils.findRequiredView(source, R.id.tv_make_try, "field 'tvMakeTry' and method 'setOnclick'");
        target.tvMakeTry = Utils.castView(try_, R.id.tv_make_try, "field 'tvMakeTry'", TextView.class);
        makeTryView = try_;
        try_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
        View returnTop = Utils.findRequiredView(source, R.id.iv_return_top, "field 'ivReturnTop' and method 'setOnclick'");
        target.ivReturnTop = Utils.castView(returnTop, R.id.iv_return_top, "field 'ivReturnTop'", ImageView.class);
        returnTopView = returnTop;
        returnTop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });

        // These three ids serve only the click method, so the description names no field, but
        // findRequiredView still throws if the layout lacks any of them.
        View addShopcart = Utils.findRequiredView(source, R.id.tv_add_shopcart_btn, "method 'setOnclick'");
        addShopcartView = addShopcart;
        addShopcart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });

        View buyNow = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'setOnclick'");
        buyNowView = buyNow;
        buyNow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });

        View gotoShopcart = Utils.findRequiredView(source, R.id.tv_goto_shopcart, "method 'setOnclick'");
        gotoShopcartView = gotoShopcart;
        gotoShopcart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.tvCollect = null;
        target.tvMakeTry = null;
        target.ivReturnTop = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // classes.
        collectView.setOnClickListener(null);
        collectView = null;
        makeTryView.setOnClickListener(null);
        makeTryView = null;
        returnTopView.setOnClickListener(null);
        returnTopView = null;
        addShopcartView.setOnClickListener(null);
        addShopcartView = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
        gotoShopcartView.setOnClickListener(null);
        gotoShopcartView = null;

        this.target = null;
    }
}
