/*
 * Attaches a debounced click listener to the tv_return view that calls TestActivity2.returnHome,
 * keeps that view so unbind can detach the listener, and throws if unbind runs twice.
 */
package cg.com.jumax.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class TestActivity2_ViewBinding<T extends TestActivity2> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can clear the listener; no field of the target is bound.
     */
    private View returnView;

    public TestActivity2_ViewBinding(final T target, View source) {
        this.target = target;
      View  view = Utils.findRequiredView(source, R.id.tv_return, "method 'returnHome'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.returnHome();

            }
        });
    }

    @Override
    public void unbind() {
        // The target is null after the first unbind, so a second call throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        returnView.setOnClickListener(null);
        returnView = null;

        this.target = null;
    }
}
