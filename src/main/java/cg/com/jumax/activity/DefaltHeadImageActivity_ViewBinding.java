package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

/**
 * Binds views for DefaltHeadImageActivity: it assigns the grid RecyclerView and routes btn_ensure
 * clicks through a debouncing listener to setOnClick. unbind nulls the field and detaches that
 * listener.
 */
public class DefaltHeadImageActivity_ViewBinding<T extends DefaltHeadImageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View btnEnsure;

  public DefaltHeadImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'setOnClick'");
    btnEnsure = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    btnEnsure.setOnClickListener(null);
    btnEnsure = null;

    this.target = null;
  }
}
