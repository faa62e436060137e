/*
 * Binds a GroupBuyingActivity to its inflated layout. The constructor looks up the title text and
 * the list and stores them in the activity's fields. It also routes clicks on the back area and on
 * both top-bar icons to the activity's onClick. unbind undoes each of these steps, so it is meant
 * to run once, after the constructor.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class GroupBuyingActivity_ViewBinding<T extends GroupBuyingActivity> implements Unbinder {
  protected T target;

  private View rlTitleLeftView;

  private View ivTopbarRight1View;

  private View ivTopbarRight2View;

  public GroupBuyingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_center, "field \'tvTitle\'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field \'recyclerView\'", RecyclerView.class);
    // The three clickable views are kept in fields only so that unbind can detach their listeners.
    // findRequiredView throws if an id is missing from the layout, so none of these fields is null
    // after construction.
    view = Utils.findRequiredView(source, R.id.rl_title_left, "method \'onClick\'");
    rlTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbar_right1, "method \'onClick\'");
    ivTopbarRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbar_right2, "method \'onClick\'");
    ivTopbarRight2View = view;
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
    // A second unbind finds target already null and fails here, rather than clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recyclerView = null;

    rlTitleLeftView.setOnClickListener(null);
    rlTitleLeftView = null;
    ivTopbarRight1View.setOnClickListener(null);
    ivTopbarRight1View = null;
    ivTopbarRight2View.setOnClickListener(null);
    ivTopbarRight2View = null;

    this.target = null;
  }
}
