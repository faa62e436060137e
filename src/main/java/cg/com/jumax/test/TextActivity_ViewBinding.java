/*
 * Binds a TextActivity layout: it stores the image view in the activity's ivImage field and sends
 * clicks on the start, take photo and choose photo buttons to the single setOnClick method. Button
 * views stay in this binding, not in the activity, so unbind can detach their listeners, clear
 * ivImage and drop the target. unbind may run only once.
 */
package cg.com.jumax.test;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class TextActivity_ViewBinding<T extends TextActivity> implements Unbinder {
  protected T target;

  private View startView;

  private View takePhotoView;

  private View choosePhotoView;

  public TextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // All three buttons call the same setOnClick, so the target must tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'setOnClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'setOnClick'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_photo, "method 'setOnClick'");
    choosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only ivImage lives on the target; the three button views are cleared below, after their
    // listeners are removed.
    target.ivImage = null;

    startView.setOnClickListener(null);
    startView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    choosePhotoView.setOnClickListener(null);
    choosePhotoView = null;

    this.target = null;
  }
}
