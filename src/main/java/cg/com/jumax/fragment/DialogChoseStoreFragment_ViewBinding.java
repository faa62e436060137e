/*
 * Connects DialogChoseStoreFragment to its layout. The constructor puts the two input fields and
 * the four tappable text views into the fragment's fields and sends taps on those four to
 * setOnViewClick, and unbind clears them again. Each tappable view is looked up once, then cast
 * into its field and given the listener, so the field and the listener refer to the same view.
 * These views are also kept here so unbind can detach their listeners.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class DialogChoseStoreFragment_ViewBinding<T extends DialogChoseStoreFragment> implements Unbinder {
  protected T target;

  private View addressView;

  private View dateView;

  private View timeView;

  private View commitView;

  public DialogChoseStoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups throw when the id is absent or the view has another type; the quoted text names the
    // field and, for the tappable views, the method in that error.
    target.edContect = Utils.findRequiredViewAsType(source, R.id.ed_contect, "field 'edContect'", EditText.class);
    target.etContectPhone = Utils.findRequiredViewAsType(source, R.id.et_contect_phone, "field 'etContectPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'setOnViewClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    // Debouncing drops rapid repeat taps, so a tap on submit calls setOnViewClick once; the view
    // passed in tells the handler which branch to take.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'setOnViewClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'setOnViewClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'setOnViewClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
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
    // On a second call target is already null, so this throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edContect = null;
    target.etContectPhone = null;
    target.tvAddress = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvCommit = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into a fragment whose fields are now null.
    addressView.setOnClickListener(null);
    addressView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
