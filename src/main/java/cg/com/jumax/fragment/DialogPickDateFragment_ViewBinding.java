/*
 * Connects DialogPickDateFragment's three wheels and two top-bar labels to views in an inflated
 * layout, and clears those references again. The constructor looks up each id under source and
 * assigns the cast view to the target's field; unbind nulls them all and forgets the target.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.mylibrary.pickview.WheelView;

public class DialogPickDateFragment_ViewBinding<T extends DialogPickDateFragment> implements Unbinder {
    protected T target;

    public DialogPickDateFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The year, month and day ids map to the left, middle and right wheels. A missing view, or
        // one of the wrong type, makes the lookup throw an exception that names the field.
        target.wheelViewLeft = Utils.findRequiredViewAsType(source, R.id.wheelview_year, "field 'wheelViewLeft'", WheelView.class);
        target.wheelViewMiddle = Utils.findRequiredViewAsType(source, R.id.wheelview_month, "field 'wheelViewMiddle'", WheelView.class);
        target.wheelViewRight = Utils.findRequiredViewAsType(source, R.id.wheelview_day, "field 'wheelViewRight'", WheelView.class);
        target.tvTopbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_topbar_left, "field 'tvTopbarLeft'", TextView.class);
        target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wheelViewLeft = null;
        target.wheelViewMiddle = null;
        target.wheelViewRight = null;
        target.tvTopbarLeft = null;
        target.tvTopbarRight = null;

        this.target = null;
    }
}
