/*
 * Requires empty_img in the layout and binds it to emptyView after the base list fields; unbind()
 * clears the base fields first, then emptyView.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cg.com.jumax.R;

public class RemindFragment_ViewBinding<T extends RemindFragment> extends BaseListFragment_ViewBinding<T> {
  public RemindFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the target can still be reached for nulling emptyView
    // afterwards.
    T target = this.target;

    super.unbind();

    target.emptyView = null;
  }
}
