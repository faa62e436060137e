/*
 * ButterKnife binding for BBSFragment. The constructor finds the five views in the inflated layout
 * and stores them in the fragment's fields, failing when one is missing or has another type.
 * unbind clears those fields so the fragment no longer holds the view tree.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.CustomTabLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public class BBSFragment_ViewBinding<T extends BBSFragment> implements Unbinder {

    protected T target;

    public BBSFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mLayout = Utils.findRequiredViewAsType(source, R.id.bbs_fragment, "field 'mLayout'", LinearLayout.class);

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
        // The avatar sits on the layout's iv_topbar_left view and the publish button on
        // iv_topbar_right.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_topbar_left, "field 'mAvatar'", RoundedImageView.class);
        target.mPublish = Utils.findRequiredViewAsType(source, R.id.iv_topbar_right, "field 'mPublish'", ImageView.class);
        target.mSearch =  Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
    }

    /**
     * Can run only once: after the first call target is null, and a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mLayout = null;
        target.tabLayout = null;
        target.mAvatar = null;
        target.mPublish = null;
        target.mSearch = null;

        this.target = null;
    }
}
