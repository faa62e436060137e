/*
 * Binds the after-sale screen: it stores seven required views on the target and sends taps on
 * iv_screen, btn_reset and btn_ensure to the target's single onClick, which tells them apart by
 * view id. unbind nulls the bound fields, detaches the three listeners and then clears target, so
 * a second call throws IllegalStateException.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class AfterSaleActivity_ViewBinding<T extends AfterSaleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listeners these views were given in the constructor.
   */
  private View screenView;

  private View resetView;

  private View ensureView;

  public AfterSaleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.llDrawerContent = Utils.findRequiredViewAsType(source, R.id.ll_drawer_content, "field 'llDrawerContent'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recycler_view_label, "field 'recyclerViewLabel'", RecyclerView.class);
    View view;
    // Each of the three clickable views gets its own debouncing listener, so quick repeat taps on
    // one button are dropped. All three call the same target.onClick method.
    view = Utils.findRequiredView(source, R.id.iv_screen, "method 'onClick'");
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClick'");
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawerLayout = null;
    target.llDrawerContent = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.recyclerView = null;
    target.tvName = null;
    target.recyclerViewLabel = null;

    // Clearing the listeners drops the hold that the anonymous listeners have on the activity, so
    // the view tree no longer reaches it.
    screenView.setOnClickListener(null);
    screenView = null;

    resetView.setOnClickListener(null);
    resetView = null;

    ensureView.setOnClickListener(null);
    ensureView = null;

    this.target = null;
  }
}
