/*
 * Binds NewAddressActivity's form fields into its fields and routes three views to its
 * setViewOnclick method. The constructor assigns the four input fields, then looks up the area
 * view and the save button. Each of those two serves both as a target field and as a click source.
 * The contact icon is looked up only for its listener. The three clickable views are kept here so
 * unbind can detach their listeners before clearing target.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class NewAddressActivity_ViewBinding<T extends NewAddressActivity> implements Unbinder {
    protected T target;
    /**
     * These three are the clickable views, held so unbind can remove their listeners.
     */
    private View chooseAreaView;
    private View saveBtnView;
    private View contactIconView;

    public NewAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.etName = (EditText) Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etTelphone = (EditText) Utils.findRequiredViewAsType(source, R.id.et_telphone, "field 'etTelphone'", EditText.class);
        target.etDetailAddress = (EditText) Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
        target.cbSetDef = (CheckBox) Utils.findRequiredViewAsType(source, R.id.cb_set_def, "field 'cbSetDef'", CheckBox.class);
        // A single lookup gives the tvChooseArea field and the view that opens the area picker.
        View view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tvChooseArea' and method 'setViewOnclick'");
        target.tvChooseArea = (TextView) Utils.castView(view, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
        this.chooseAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnclick(p0);
            }
        });
        // The save button is assigned to tvSaveBtn as well as getting a listener, because the
        // activity enables and disables it around save requests.
        view = Utils.findRequiredView(source, R.id.tv_save_btn, "field 'tvSaveBtn' and method 'setViewOnclick'");
        target.tvSaveBtn = (TextView) Utils.castView(view, R.id.tv_save_btn, "field 'tvSaveBtn'", TextView.class);
        this.saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnclick(p0);
            }
        });
        // The contact icon has no field on the target, so this binding holds its only reference.
        view = Utils.findRequiredView(source, R.id.iv_contect_icon, "method 'setViewOnclick'");
        this.contactIconView = view;
        // Clicks are debounced, then passed to setViewOnclick, which opens the contact picker for
        // this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The guard throws if unbind runs after target has already been cleared.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.etName = null;
        this.target.etTelphone = null;
        this.target.etDetailAddress = null;
        this.target.cbSetDef = null;
        this.target.tvChooseArea = null;
        this.target.tvSaveBtn = null;
        // Listeners are removed before the references are dropped so the released views stop
        // calling into the activity.
        this.chooseAreaView.setOnClickListener(null);
        this.chooseAreaView = null;
        this.saveBtnView.setOnClickListener(null);
        this.saveBtnView = null;
        this.contactIconView.setOnClickListener(null);
        this.contactIconView = null;
        this.target = null;
    }
}
