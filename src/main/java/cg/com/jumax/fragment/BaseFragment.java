/*
 * Abstract base for fragments that inflate a layout chosen by the subclass, bind its views with
 * ButterKnife and register with the default EventBus. onCreateView inflates and binds, then
 * onViewCreated calls initViews followed by initData, so subclasses build widgets before loading
 * data. onDestroyView releases the bindings and onDestroy unregisters from EventBus. setTopBar
 * configures a shared title bar inside the inflated layout and routes taps on its four clickable
 * parts through onClick to overridable hooks. setEmptyView builds a placeholder view for a list
 * adapter.
 */
package cg.com.jumax.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cg.com.jumax.R;
import cg.com.jumax.event.Event;
import cg.com.jumax.event.Message2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment
        implements View.OnClickListener {
    /**
     * Root of the inflated layout, set in onCreateView; setTopBar searches it, so setTopBar must
     * not be called before the view exists.
     */
    View rootView;
    private Unbinder unbinder;

    /**
     * Layout resource that onCreateView inflates as this fragment's view.
     */
    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();


    /**
     * Default no-op handlers for the four top bar targets; onClick calls them by view id, so a
     * subclass overrides only the ones it needs.
     */
    protected void onLeftTextClick(View v) {

    }

    protected void onRightTextClick(View v) {


    }

    protected void onLeftIconClick(View v) {


    }

    protected void onRightIconClick(View v) {


    }

    /**
     * Icon-title-icon variant: both side texts are passed as null and the logo id as 0, so those
     * views end up GONE; e.g. setTopBar(icon, title, 0) shows only the left icon and the title.
     */
    protected void setTopBar(int leftIconId, String centerText, int rightIconId) {
        setTopBar(leftIconId, null, centerText, 0, null, rightIconId);
    }

    protected void setTopBar(int leftIconId, String centerText, String rightText) {
        setTopBar(leftIconId, null, centerText, 0, rightText, 0);
    }

    protected void setTopBar(String leftText, String centerText, String rightText) {
        setTopBar(0, leftText, centerText, 0, rightText, 0);
    }

    /**
     * Every id argument of 0 and every text argument of null hides the matching view; any other
     * value shows it and fills it in. The layout must contain all eight top bar ids, because the
     * found views are used without null checks. Views are looked up again on each call, so a later
     * call simply overwrites the earlier setup.
     */
    protected void setTopBar(int leftIconId, String leftText, String centerText, int logoIconId, String rightText, int rightIconId) {

        ImageView leftImageView = (ImageView) rootView.findViewById(R.id.iv_topbar_left);
        ImageView logoImageView = (ImageView) rootView.findViewById(R.id.iv_topbar_logo);
        ImageView rightImageView = (ImageView) rootView.findViewById(R.id.iv_topbar_right);
        TextView leftTextView = (TextView) rootView.findViewById(R.id.tv_topbar_left);
        TextView centerTextView = (TextView) rootView.findViewById(R.id.tv_topbar_center);
        TextView rightTextView = (TextView) rootView.findViewById(R.id.tv_topbar_right);
        RelativeLayout leftLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title_left);
        RelativeLayout rightLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title_right);
        // All four side views report to this fragment's onClick, which dispatches by id; the
        // center text and the logo get no listener.
        leftTextView.setOnClickListener(this);
        leftImageView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);

        leftImageView.setVisibility(leftIconId == 0 ? View.GONE : View.VISIBLE);
        logoImageView.setVisibility(logoIconId == 0 ? View.GONE : View.VISIBLE);
        rightImageView.setVisibility(rightIconId == 0 ? View.GONE : View.VISIBLE);
        leftTextView.setVisibility(leftText == null ? View.GONE : View.VISIBLE);
        centerTextView.setVisibility(centerText == null ? View.GONE : View.VISIBLE);
        rightTextView.setVisibility(rightText == null ? View.GONE : View.VISIBLE);

        if (leftIconId != 0) {
            leftImageView.setImageResource(leftIconId);
        }
        if (logoIconId != 0) {
            logoImageView.setImageResource(logoIconId);
        }
        if (rightIconId != 0) {
            rightImageView.setImageResource(rightIconId);
        }

        if (leftText != null) {
            leftTextView.setText(leftText);
        }
        if (centerText != null) {
            centerTextView.setText(centerText);
            centerTextView.setVisibility(View.VISIBLE);
        }
        if (rightText != null) {
            rightTextView.setText(rightText);
        }
    }

    /**
     * Inflates the shared empty-list layout without a parent and hands it to the adapter, which
     * shows it while its data is empty. The click listener goes on the whole placeholder, and only
     * when one is given.
     */
    public void setEmptyView(com.chad.library.adapter.base.BaseQuickAdapter adapter, int imageResId, String text, int tipImage, View.OnClickListener onClickListener) {
        View emptyView = View.inflate(getActivity(), R.layout.layout_empty_list, null);
        if (onClickListener != null) {
            emptyView.setOnClickListener(onClickListener);
        }
        ImageView emptyImage = (ImageView) emptyView.findViewById(R.id.iv_empt_image);
        ImageView emptyTip = (ImageView) emptyView.findViewById(R.id.iv_empt_tip);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empt_text);
        emptyImage.setImageResource(imageResId);
        emptyText.setText(text);
        emptyTip.setImageResource(tipImage);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding fills the subclass's @BindView fields from rootView, so they are usable from
        // initViews onward.
        unbinder = ButterKnife.bind(this, rootView);
        // onCreateView runs again whenever the view is recreated while the fragment lives, but
        // unregistering waits for onDestroy, so this check keeps a second register call from
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews runs before initData so widgets, adapters and presenters created there exist
        // when data loading starts.
        initViews();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, since the view is gone while the fragment instance can
        // survive and create a new one.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView; without it EventBus would keep holding the
        // destroyed fragment and delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onClick(View v) {
        // Ids other than the four side views fall to the empty default, so a subclass that sets
        // this fragment as listener on other views must override onClick to handle them.
        switch (v.getId()) {
            case R.id.tv_topbar_left:
                onLeftTextClick(v);
                break;
            case R.id.iv_topbar_left:
                onLeftIconClick(v);
                break;
            case R.id.iv_topbar_right:
                onRightIconClick(v);
                break;
            case R.id.tv_topbar_right:
                onRightTextClick(v);
                break;
            default:
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message2 event) {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(Event event) {


    }

}
