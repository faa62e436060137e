/*
 * Butter Knife binder for EvaluateSuccessActivity: the constructor looks up the three bound views
 * in the given root and stores them in the activity's fields, and unbind clears them again. The
 * lookup throws if a view id is missing or the view has another type.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class EvaluateSuccessActivity_ViewBinding<T extends EvaluateSuccessActivity> implements Unbinder {
  protected T target;

  public EvaluateSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_btn_view, "field 'mTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEvaludateTextView = Utils.findRequiredViewAsType(source, R.id.evaluate_comment_more, "field 'mEvaludateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mRecyclerView = null;
    target.mEvaludateTextView = null;

    this.target = null;
  }
}
