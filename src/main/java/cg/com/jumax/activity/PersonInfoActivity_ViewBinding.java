/*
 * Binds the profile screen's views to fields of a PersonInfoActivity and routes clicks on the
 * avatar and eight row views to its setViewonclick method. The constructor finds every view in the
 * given source view, fills nine display fields on the target, and keeps its own reference to each
 * clickable view so unbind can later detach its listener. unbind must run at most once after
 * construction: it nulls the target's fields, clears each listener and then drops the target, and
 * a second call throws IllegalStateException.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and a null value here is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from target.ivAvatar because unbind nulls that field before it clears listeners,
   * and this reference still reaches the avatar view then.
   */
  private View viewIvAvatar;

  /**
   * The row views have no field on the target, so these references are the only way unbind can
   * reach them to remove their listeners.
   */
  private View viewTrVip;

  private View viewTrNickname;

  private View viewTrRealName;

  private View viewTrSex;

  private View viewTrArea;

  private View viewTrBrithday;

  private View viewTrIdcardNum;

  private View viewTrEmial;

  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the member in that error.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealName'", TextView.class);
    // The avatar is both a field and a click target, so it is found once as a plain View, then
    // cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'setViewonclick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap reaches setViewonclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewonclick(v);
      }
    });
    target.tvVipNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_num, "field 'tvVipNum'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBrithday'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdCard'", TextView.class);
    target.tvEmial = Utils.findRequiredViewAsType(source, R.id.tv_emial, "field 'tvEmial'", TextView.class);
    // All eight rows and the avatar share one handler, which receives the clicked view and must
    // tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.tr_vip, "method 'setViewonclick'");
    viewTrVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewonclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_nickname, "method 'setViewonclick'");
    viewTrNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewonclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_real_name, "method 'setViewonclick'");
    viewTrRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewonclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_sex, "method 'setViewonclick'");
    viewTrSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewonclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_area, "method 'setViewonclick'");
    viewTrArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewonclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_brithday, "method 'setViewonclick'");
    viewTrBrithday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewonclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_idcard_num, "method 'setViewonclick'");
    viewTrIdcardNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewonclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_emial, "method 'setViewonclick'");
    viewTrEmial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewonclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the views and listeners are not touched a second
    // time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The target's fields are cleared first; the listeners below are reached through this class's
    // own view references, not through these fields.
    target.tvNickName = null;
    target.tvRealName = null;
    target.ivAvatar = null;
    target.tvVipNum = null;
    target.tvSex = null;
    target.tvBrithday = null;
    target.tvArea = null;
    target.tvIdCard = null;
    target.tvEmial = null;

    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewTrVip.setOnClickListener(null);
    viewTrVip = null;
    viewTrNickname.setOnClickListener(null);
    viewTrNickname = null;
    viewTrRealName.setOnClickListener(null);
    viewTrRealName = null;
    viewTrSex.setOnClickListener(null);
    viewTrSex = null;
    viewTrArea.setOnClickListener(null);
    viewTrArea = null;
    viewTrBrithday.setOnClickListener(null);
    viewTrBrithday = null;
    viewTrIdcardNum.setOnClickListener(null);
    viewTrIdcardNum = null;
    viewTrEmial.setOnClickListener(null);
    viewTrEmial = null;

    // Cleared last, so any later unbind stops at the null check above.
    this.target = null;
  }
}
