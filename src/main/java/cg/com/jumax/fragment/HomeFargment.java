/*
 * Runs the home screen: it inflates the layout, binds its views with ButterKnife, loads
 * "home.html" into the WebView through WebViewHelper, and handles clicks on the scan, search and
 * message buttons. Scan and message first check for a logged-in user through UserManager. Scan
 * also needs the camera and vibrate permissions, and asks for them with request code 916 when
 * either is missing. The EventBus registration made in onCreateView is undone in onDestroyView,
 * which also releases the WebView before the views are unbound.
 */
package cg.com.jumax.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cg.com.jumax.R;
import cg.com.jumax.event.Message2;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;
import cg.com.jumax.utils.WebViewHelper;
import cg.com.jumax.widgets.CornerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class HomeFargment extends Fragment implements View.OnClickListener{
  @BindView(R.id.home_btn_scan)
  ImageView btnScan;
  @BindView(R.id.home_btn_search)
  CornerView btnSearch;
  @BindView(R.id.home_search_placeholder)
  TextView placeHolder;
  @BindView(R.id.home_btn_message)
  ImageView btnMessage;
  @BindView(R.id.jumax_webview_wrapper)
  SwipeRefreshLayout mWrapper;
  @BindView(R.id.jumax_webview)
  WebView mWebView;

  Unbinder unbinder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home, container, false);
    // Binding must come before setupWebView, because mWrapper and mWebView are only assigned by
    // this call; unbinder is kept so onDestroyView can clear those fields again.
    unbinder = ButterKnife.bind(this, view);

    // EventBus rejects a second registration of the same subscriber, so the check keeps a
    // recreated view from failing while the fragment is still registered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    WebViewHelper.setupWebView(getActivity(), mWrapper, true, mWebView, "home.html", null);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // onViewCreated runs after onCreateView has returned, so placeHolder is already bound here.
    placeHolder.setText(R.string.home_seatch_placeholder);
  }

  @Override
  public void onDestroyView() {
    // The WebView is released and the bus unregistered while the bound fields still hold their
    // views; unbind() at the end sets mWebView and the other fields to null.
    WebViewHelper.release(mWebView);
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.home_btn_scan, R.id.home_btn_search, R.id.home_btn_message})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.home_btn_scan:
        // Login is checked before permissions, so a logged-out user gets a toast and never sees a
        // permission prompt.
        if (UserManager.getInstance().getUserDetail() != null) {
          // Capture opens directly only when both permissions are already granted; if either one
          // is missing, both are requested together.
          if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            ActivityNavigator.getInstance().openCapture(getActivity());
          } else {
            // The request code 916 matches the case handled in onRequestPermissionsResult below.
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE}, 916);
          }
        } else {
          ToastUtils.show(getActivity(), "您还未登录");
        }
        break;
      case R.id.home_btn_search:
          // Search is the only button that opens its screen without a login check.
          ActivityNavigator.getInstance().openSearch(getActivity());

        break;
      case R.id.home_btn_message:
        if (UserManager.getInstance().getUserDetail() != null) {
          ActivityNavigator.getInstance().openMessage(getActivity());
        } else {
          ToastUtils.show(getActivity(), "您还未登录");
        }
        break;
      default:
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(Message2 event) {

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    switch (requestCode) {
      case 916:
        // Only the first result is checked, which is CAMERA since it is first in the requested
        // array. An empty result array counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          ActivityNavigator.getInstance().openCapture(getActivity());
        } else {
          ToastUtils.show(getActivity(), "权限不足");
        }
        break;
    }
  }



}
