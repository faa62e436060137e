/*
 * Extends the base list binding with the empty-state image: the constructor binds the base fields
 * through super, then requires empty_img in the layout. unbind() runs the base unbind, then clears
 * emptyView.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cg.com.jumax.R;

public class MessageLogisticFragment_ViewBinding<T extends MessageLogisticFragment> extends BaseListFragment_ViewBinding<T> {
  public MessageLogisticFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind() so it is still at hand for clearing emptyView
    // afterwards.
    T target = this.target;

    super.unbind();
    target.emptyView = null;

  }
}
