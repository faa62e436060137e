/*
 * Provides the shared setup for screens. onCreate sets the layout from getLayoutId, colours the
 * status bar white, binds views with ButterKnife, registers with the default EventBus, and then
 * calls initView followed by initData; onDestroy unregisters from the bus. Subclasses build the
 * common top bar through setTopBarFull or its shortcuts. Taps on the bar's left area, right text
 * and right icon all reach onClick, which dispatches to the overridable onBackClick, onRightClick
 * and onRightIconClick hooks. A loading HUD is kept in a field between showProgress and
 * hideProgress.
 */
package cg.com.jumax.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cg.com.jumax.R;
import cg.com.jumax.event.Event;
import cg.com.jumax.event.Message2;
import cg.com.jumax.utils.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 右侧文字
     */
    private TextView rightText;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();


    /**
     * Works on the right-hand text view that the last setTopBar* call looked up, so one of those
     * calls must have run first.
     */
    public void setRightTextColor(int resourceId) {
        rightText.setTextColor(resourceId);
    }

    protected void setTopBar(int leftIcon, String centerText) {

        setTopBarFull(leftIcon, null, centerText, 0, null, 0);

    }

    protected void setTopBarWithLogo(int leftIcon, String centerText, int rightIcon) {

        setTopBarFull(leftIcon, null, centerText, 0, null, rightIcon);

    }

    protected void setTopBarWithRightText(int leftIcon, String centerText, String rightText) {

        setTopBarFull(leftIcon, null, centerText, 0, rightText, 0);

    }



    /**
     * Each slot is shown only when it is given a value: 0 for an icon or null for a text makes it
     * GONE, and otherwise it is made VISIBLE and filled. For example, setTopBarWithRightText(icon,
     * "Cart", "Edit") shows the left icon, the centre text and the right text, and hides the left
     * text, the logo and the right icon. The parameter rightText shadows the field, hence
     * this.rightText for the view.
     */
    protected void setTopBarFull(int leftIcon, String leftText, String centerText, int centerLogo, String rightText, int rightIcon) {
        ImageView leftImg = (ImageView) findViewById(R.id.iv_topbar_left);
        ImageView centerImg = (ImageView) findViewById(R.id.iv_topbar_logo);
        ImageView rightImg = (ImageView) findViewById(R.id.iv_topbar_right);

        TextView leftTextStr = (TextView) findViewById(R.id.tv_topbar_left);
        TextView centerTextStr = (TextView) findViewById(R.id.tv_topbar_center);
        this.rightText = (TextView) findViewById(R.id.tv_topbar_right);
        RelativeLayout leftLayout = (RelativeLayout) findViewById(R.id.rl_title_left);
        RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.rl_title_right);

        // The listener goes on the whole left layout rather than its image, so the back tap area
        // covers the full left block; all three listeners route to onClick.
        leftLayout.setOnClickListener(this);
        this.rightText.setOnClickListener(this);
        rightImg.setOnClickListener(this);

        //set icon id(node:only image&text)
        leftImg.setVisibility(leftIcon == 0 ? View.GONE : View.VISIBLE);
        centerImg.setVisibility(centerLogo == 0 ? View.GONE : View.VISIBLE);
        rightImg.setVisibility(rightIcon == 0 ? View.GONE : View.VISIBLE);

        leftTextStr.setVisibility(leftText == null ? View.GONE : View.VISIBLE);
        centerTextStr.setVisibility(centerText == null ? View.GONE : View.VISIBLE);
        this.rightText.setVisibility(rightText == null ? View.GONE : View.VISIBLE);

        if(leftIcon != 0) {
            leftImg.setImageResource(leftIcon);
        }
        if(centerLogo != 0) {
            centerImg.setImageResource(centerLogo);
        }
        if(rightIcon != 0) {
            rightImg.setImageResource(rightIcon);
        }

        if(leftText != null) {
            leftTextStr.setText(leftText);
        }
        if(centerText != null) {
            centerTextStr.setText(centerText);
        }
        if(rightText != null) {
            this.rightText.setText(rightText);
        }

    }

    /**
     * 返回
     */
    protected void onBackClick(View v) {
        finish();
    }

    /**
     * 右侧点击
     */

    protected void onRightClick(View v) {

    }

    /**
     * 右侧点击
     */
    protected void onRightIconClick(View v) {

    }


    /**
     * The view is inflated without a parent because the adapter takes it as its empty view; when a
     * click listener is given, it covers the whole view.
     */
    public void showEmptyView(com.chad.library.adapter.base.BaseQuickAdapter adapter, int emptyImgID, String emptyTipStr, int btnImgID, View.OnClickListener onClickListener) {
        View view = View.inflate(this, R.layout.layout_empty_list, null);
        if(onClickListener != null) {
            view.setOnClickListener(onClickListener);
        }
        ImageView mEmptyImg = (ImageView) view.findViewById(R.id.iv_empt_image);
        ImageView mEmptyTipImg = (ImageView) view.findViewById(R.id.iv_empt_tip);
        TextView mEmptyTip = (TextView) view.findViewById(R.id.tv_empt_text);
        mEmptyImg.setImageResource(emptyImgID);
        mEmptyTip.setText(emptyTipStr);
        mEmptyTipImg.setImageResource(btnImgID);

        adapter.setEmptyView(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message2 message2) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(Event event) {

    }


    @Override
    public void onClick(View v) {
        // Any other view id falls through without action.
        switch (v.getId()) {
            case R.id.rl_title_left:
                onBackClick(v);
                break;
            case R.id.tv_topbar_right:
                onRightClick(v);
                break;
            case R.id.iv_topbar_right:
                onRightIconClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the layout must be set before ButterKnife.bind can find views, and
        // initView runs before initData so that objects built there, such as presenters, exist
        // when loading starts.
        setContentView(getLayoutId());
        StatusBarHelper.setColor(this, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 显示Loading
     */
    private com.bigkoo.svprogresshud.SVProgressHUD progressHud;

    protected void showProgress(String message) {
        // A new HUD is created on every call, replacing the reference to any earlier one.
        progressHud = new com.bigkoo.svprogresshud.SVProgressHUD(this);
        if(message != null)
            progressHud.showWithStatus(message);
        progressHud.show();
    }

    protected void hideProgress() {
        // Expects showProgress to have run first, since progressHud is only assigned there.
        if (progressHud.isShowing())
            progressHud.dismiss();
    }




}
