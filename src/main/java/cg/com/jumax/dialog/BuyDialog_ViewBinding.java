/*
 * Binds BuyDialog's annotated view fields and its click handler to views found under a source
 * view, and undoes this in unbind. The constructor looks up each required view by id and fails if
 * one is missing. Each of the five clickable views gets a debouncing listener that forwards to
 * setOnViewClick, which then tells the views apart by id. unbind nulls the dialog's fields,
 * detaches every listener and clears the target, so a second call throws.
 */
package cg.com.jumax.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.FlowLayout;

public class BuyDialog_ViewBinding<T extends BuyDialog> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View closeButton;
  private View reduceButton;
  private View addButton;
  private View buyNowButton;
  private View addCartButton;

  public BuyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists in source; the quoted text
    // names the field in that error.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.flowlayoutColor = Utils.findRequiredViewAsType(source, R.id.flow_layout_color, "field 'flowlayoutColor'", FlowLayout.class);
    target.flowlayoutSize = Utils.findRequiredViewAsType(source, R.id.flow_layout_size, "field 'flowlayoutSize'", FlowLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    closeButton = Utils.findRequiredView(source, R.id.iv_close, "method 'setOnViewClick'");
    // The listeners capture target, so they must be removed in unbind for the dialog to be
    // released.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setOnViewClick(view);
      }
    });
    reduceButton = Utils.findRequiredView(source, R.id.btn_reduce, "method 'setOnViewClick'");
    reduceButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setOnViewClick(view);
      }
    });
    addButton = Utils.findRequiredView(source, R.id.btn_add, "method 'setOnViewClick'");
    addButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setOnViewClick(view);
      }
    });
    buyNowButton = Utils.findRequiredView(source, R.id.tv_buy_now_btn, "method 'setOnViewClick'");
    buyNowButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setOnViewClick(view);
      }
    });
    addCartButton = Utils.findRequiredView(source, R.id.tv_add_shopcart_btn, "method 'setOnViewClick'");
    addCartButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setOnViewClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccount = null;
    target.tvBuyCount = null;
    target.flowlayoutColor = null;
    target.flowlayoutSize = null;
    target.ivImage = null;
    target.tvGoodName = null;
    target.tvSellPrice = null;
    target.tvColor = null;
    target.tvSize = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener that points at the dialog.
    closeButton.setOnClickListener(null);
    closeButton = null;
    reduceButton.setOnClickListener(null);
    reduceButton = null;
    addButton.setOnClickListener(null);
    addButton = null;
    buyNowButton.setOnClickListener(null);
    buyNowButton = null;
    addCartButton.setOnClickListener(null);
    addCartButton = null;

    this.target = null;
  }
}
