/*
 * ButterKnife binding that stores the brand screen's list, letter overlay text and side letter bar
 * in the fragment's fields, failing on a missing or mistyped view.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.SideLetterBar;

public class BrandScreenFragment_ViewBinding<T extends BrandScreenFragment> implements
    Unbinder {

  protected T target;

  public BrandScreenFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvLetterOverlay = Utils
        .findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.letterBar = Utils
        .findRequiredViewAsType(source, R.id.side_letter_bar, "field 'letterBar'", SideLetterBar.class);
  }

  /**
   * Nulls the three fields and the target so the fragment lets go of its views; a second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.recyclerView = null;
    target.tvLetterOverlay = null;
    target.letterBar = null;

    this.target = null;
  }
}
