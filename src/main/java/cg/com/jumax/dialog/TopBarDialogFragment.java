/*
 * Base for dialogs that sit at the bottom of the screen, span its full width and carry a shared
 * top bar above a subclass layout. onCreateView sets up the window, makes the dialog
 * non-cancelable, inflates getLayoutId() and binds it with ButterKnife. onViewCreated then calls
 * initView before initData. setTopBar reads its views through the stored root view, so it works
 * only after onCreateView, for example from initView. Taps on the left and right top-bar views
 * reach onClick, which hands them to overridable hooks; by default the back icon dismisses the
 * dialog.
 */
package cg.com.jumax.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cg.com.jumax.R;
import cg.com.jumax.utils.ScreenUtils;

/**
 * 带标题的基类的diaFragment
 */
public abstract class TopBarDialogFragment extends DialogFragment implements
    View.OnClickListener {

  protected abstract int getLayoutId();

  protected abstract void initView();

  protected abstract void initData();

  /**
   * Root of the inflated layout, set in onCreateView; setTopBar finds every top-bar view through
   * it.
   */
  private View rootView;

  protected void setTopBar(int leftIv, String centerTv) {
    setTopBar(leftIv, null, centerTv, 0, null, 0);
  }

  protected void setTopBar(int leftIv, String centerTv, int rightIv) {
    setTopBar(leftIv, null, centerTv, 0, null, rightIv);
  }

  protected void setTopBar(int leftIv, String centerTv, String rightTv) {
    setTopBar(leftIv, null, centerTv, 0, rightTv, 0);
  }

  /**
   * An image id of 0 hides that icon and a null string hides that text. For example,
   * setTopBar(icon, "Title") shows only the left icon and the centre title, because the shorter
   * overloads pass 0 and null for everything else.
   */
  protected void setTopBar(int leftIv, String leftTV, String centerTv, int logoIV,
      String rightTV, int rightIv) {
    ImageView ivLeft = (ImageView) rootView.findViewById(R.id.iv_topbar_left);
    ImageView ivLogo = (ImageView) rootView.findViewById(R.id.iv_topbar_logo);
    ImageView ivRight = (ImageView) rootView.findViewById(R.id.iv_topbar_right);
    TextView tvLeft = (TextView) rootView.findViewById(R.id.tv_topbar_left);
    TextView tvCenter = (TextView) rootView.findViewById(R.id.tv_topbar_center);
    TextView tvRight = (TextView) rootView.findViewById(R.id.tv_topbar_right);
    RelativeLayout leftLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title_left);
    RelativeLayout rightLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title_right);
    // Only these four views get click handling; the logo and the centre title never reach onClick.
    tvLeft.setOnClickListener(this);
    ivLeft.setOnClickListener(this);
    tvRight.setOnClickListener(this);
    ivRight.setOnClickListener(this);

    ivLeft.setVisibility(leftIv == 0 ? View.GONE : View.VISIBLE);
    ivLogo.setVisibility(logoIV == 0 ? View.GONE : View.VISIBLE);
    ivRight.setVisibility(rightIv == 0 ? View.GONE : View.VISIBLE);

    tvLeft.setVisibility(leftTV == null ? View.GONE : View.VISIBLE);
    tvCenter.setVisibility(centerTv == null ? View.GONE : View.VISIBLE);
    tvRight.setVisibility(rightTV == null ? View.GONE : View.VISIBLE);

    if (leftIv != 0) {
      ivLeft.setImageResource(leftIv);
    }
    if (logoIV != 0) {
      ivLogo.setImageResource(logoIV);
    }

    if (rightIv != 0) {
      ivRight.setImageResource(rightIv);
    }

    if (leftTV != null) {
      tvLeft.setText(leftTV);
    }
    if (centerTv != null) {
      tvCenter.setText(centerTv);
      tvCenter.setVisibility(View.VISIBLE);
    }

    if (rightTV != null) {
      tvRight.setText(rightTV);
    }
  }

  protected void onRightIconClick(View view) {

  }

  protected void onLeftTextClick(View view) {

  }

  protected void onRightTextClick(View view) {

  }

  /**
   * Default action for the left icon is to close the dialog; subclasses override this to change
   * what the back icon does.
   */
  protected void onBackClick(View view) {
    getDialog().dismiss();
  }

  /**
   * Left empty so no caller can change cancelability. onCreateView calls
   * super.setCancelable(false) directly instead, so a back press does not cancel the dialog.
   */
  @Override
  public void setCancelable(boolean cancelable) {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);//transparent
    getDialog().getWindow().clearFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    getDialog().getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    super.setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    rootView = inflater.inflate(getLayoutId(), container);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();

    // Runs after super.onStart on every start, so the window takes the full screen width and only
    // as much height as its content needs.
    getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()),
        ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    initData();
  }

  @Override
  public void onClick(View view) {
    // Ids not listed here are ignored.
    switch (view.getId()) {
      case R.id.iv_topbar_left:
        this.onBackClick(view);
        break;
      case R.id.tv_topbar_left:
        this.onLeftTextClick(view);
        break;
      case R.id.iv_topbar_right:
        this.onRightIconClick(view);
        break;
      case R.id.tv_topbar_right:
        this.onRightTextClick(view);
        break;
    }
  }
}
