/*
 * Binds the address list screen: it stores the required RecyclerView on the target and routes taps
 * on tv_addbtn to setViewOnclick. The add-button view is kept in a field so that unbind can detach
 * its listener, null the references and then mark the binding cleared.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  private View addView;

  public AddressListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerAddress = Utils.findRequiredViewAsType(source, R.id.recycle_address, "field 'recyclerAddress'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_addbtn, "method 'setViewOnclick'");
    addView = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap opens the new-address
    // form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerAddress = null;

    // Removing the listener drops the anonymous class's hold on the target activity before the
    // references are nulled.
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
