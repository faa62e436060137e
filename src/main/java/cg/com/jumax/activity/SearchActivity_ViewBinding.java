/*
 * Binds SearchActivity's fields to views in the inflated layout and routes clicks back to the
 * activity, then undoes this on unbind. The constructor finds each required view by id and casts
 * it to the field's type. For the three clickable views it also keeps the view and installs a
 * debouncing listener that forwards to target.onClick. unbind clears the fields, detaches those
 * listeners and drops the target, and a second call throws.
 */
package cg.com.jumax.activity;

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
import cg.com.jumax.widgets.FlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * unbind clears the activity fields through this reference; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept separately so unbind can still detach their listeners after the
   * activity's fields have been nulled.
   */
  private View viewEtSearch;

  private View viewIvDelete;

  private View viewTvCancel;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before calling doClick, which
    // forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one call each, and no reference to them
    // is kept here.
    target.llSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'llSearchHot'", LinearLayout.class);
    target.flowLayoutCategory = Utils.findRequiredViewAsType(source, R.id.flow_layout_category, "field 'flowLayoutCategory'", FlowLayout.class);
    target.flowLayoutBrand = Utils.findRequiredViewAsType(source, R.id.flow_layout_brand, "field 'flowLayoutBrand'", FlowLayout.class);
    target.llSearchAssociate = Utils.findRequiredViewAsType(source, R.id.ll_search_associate, "field 'llSearchAssociate'", LinearLayout.class);
    target.tvTitleAssociate = Utils.findRequiredViewAsType(source, R.id.tv_title_associate, "field 'tvTitleAssociate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_search_associate, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.ivDelete = null;
    target.tvCancel = null;
    target.llSearchHot = null;
    target.flowLayoutCategory = null;
    target.flowLayoutBrand = null;
    target.llSearchAssociate = null;
    target.tvTitleAssociate = null;
    target.recyclerView = null;

    // Detaching the listeners means the views no longer hold the forwarding listener, which refers
    // to the activity.
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    this.target = null;
  }
}
