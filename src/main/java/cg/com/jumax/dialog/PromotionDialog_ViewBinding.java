/*
 * Finds the promotion RecyclerView by id in the inflated layout and assigns it to the dialog's
 * field, throwing if the view is absent. Unbind nulls that field and the target, so calling it
 * twice throws.
 */
package cg.com.jumax.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class PromotionDialog_ViewBinding<T extends PromotionDialog> implements Unbinder {
  protected T target;

  public PromotionDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_promotion, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;

    this.target = null;
  }
}
