/*
 * Connects DialogChoseArgumentFragment to its layout. The constructor looks up each required view
 * by id into the fragment's fields and routes clicks on the close and next-step views to
 * setOnViewClick, and unbind undoes all of it. The two clicked views are kept in their own fields
 * so unbind can detach their listeners, and unbind may run only once because it clears target at
 * the end.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.FlowLayout;

public class DialogChoseArgumentFragment_ViewBinding<T extends DialogChoseArgumentFragment> implements Unbinder {
  protected T target;

  private View closeView;

  private View nextStepView;

  public DialogChoseArgumentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.flowlayoutColor = Utils.findRequiredViewAsType(source, R.id.flow_layout_color, "field 'flowlayoutColor'", FlowLayout.class);
    target.flowlayoutSize = Utils.findRequiredViewAsType(source, R.id.flow_layout_size, "field 'flowlayoutSize'", FlowLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    target.tvColorTag = Utils.findRequiredViewAsType(source, R.id.tv_color_tag, "field 'tvColorTag'", TextView.class);
    target.tvSizeTag = Utils.findRequiredViewAsType(source, R.id.tv_size_tag, "field 'tvSizeTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'setOnViewClick'");
    closeView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap gives one
    // call to setOnViewClick with the tapped view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'setOnViewClick'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flowlayoutColor = null;
    target.flowlayoutSize = null;
    target.ivImage = null;
    target.tvGoodName = null;
    target.tvSellPrice = null;
    target.tvColorTag = null;
    target.tvSizeTag = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // fragment whose fields are now null.
    closeView.setOnClickListener(null);
    closeView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }
}
