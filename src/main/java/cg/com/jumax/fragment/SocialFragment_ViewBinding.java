/*
 * Adds the empty-state image to the base list bindings. unbind keeps its own reference to target
 * before super.unbind runs, then uses it to clear emptyView.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.ImageView;

import cg.com.jumax.R;

public class SocialFragment_ViewBinding<T extends SocialFragment> extends BaseListFragment_ViewBinding<T> {
  public SocialFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.emptyView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.emptyView = null;
  }
}
