package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

import com.classichu.lineseditview.LinesEditView;
import com.hedgehog.ratingbar.RatingBar;

/**
 * Assigns the seven views of EvaluateAddActivity by id with type checks, and unbind sets each of
 * them back to null. There are no click bindings, because the activity sets its listeners in code.
 */
public class EvaluateAddActivity_ViewBinding<T extends EvaluateAddActivity> implements Unbinder {
  protected T target;

  public EvaluateAddActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_add_page, "field 'mLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.iv_good_image, "field 'coverImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'nameTextView'", TextView.class);
    target.descTextview = Utils.findRequiredViewAsType(source, R.id.tv_good_discrap, "field 'descTextview'", TextView.class);
    target.mEidtView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'mEidtView'", LinesEditView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mRecyclerView = null;
    target.coverImageView = null;
    target.nameTextView = null;
    target.descTextview = null;
    target.mEidtView = null;
    target.mRatingBar = null;

    this.target = null;
  }
}
