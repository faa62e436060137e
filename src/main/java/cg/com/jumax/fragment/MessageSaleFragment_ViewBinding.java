/*
 * Binds emptyView from empty_img on top of the fields the base binding handles, and clears it in
 * unbind() after the base binding has done its own clearing.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cg.com.jumax.R;

public class MessageSaleFragment_ViewBinding<T extends MessageSaleFragment> extends BaseListFragment_ViewBinding<T> {
  public MessageSaleFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyView'", ImageView.class);

  }

  @Override
  public void unbind() {
    // Saved locally before super.unbind(), so that emptyView can still be reached on the target
    // afterwards.
    T target = this.target;

    super.unbind();
    target.emptyView = null;
  }
}
