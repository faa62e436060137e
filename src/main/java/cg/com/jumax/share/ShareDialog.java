/*
 * Shows a full-width share sheet anchored to the bottom of the screen with three choices, reports
 * the tapped one to the listener given at construction as a position code, then closes itself.
 * Views are inflated and bound in onCreate, so the TextView fields are only set once the dialog
 * has been shown.
 */
package cg.com.jumax.share;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cg.com.jumax.R;

public class ShareDialog extends AlertDialog {

    @BindView(R.id.tv_share_cicle)
    TextView tvShareCicle;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWX;
    @BindView(R.id.tv_share_qq)
    TextView tvShareQQ;

    /**
     * Used to inflate the layout in onCreate. The listener must be non-null because every handled
     * click calls it.
     */
    Context context;
    OnShareClickListener listener;

    public ShareDialog(Context context, OnShareClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(context, R.layout.dialog_share, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setBackgroundDrawableResource(R.color.transparent);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the screen width and is
        // as tall as its content.
        window.setLayout(-1, -2);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
    }

    @OnClick({R.id.tv_share_cicle, R.id.tv_share_wx, R.id.tv_share_qq})
    void setOnViewClick(View view) {
        // The codes sent are circle 0, WeChat 1 and QQ 2, and the dialog closes after the callback
        // returns.
        switch (view.getId()) {
            case R.id.tv_share_cicle:
                listener.onShareClick(tvShareCicle, 0);
                break;
            case R.id.tv_share_wx:
                listener.onShareClick(tvShareWX, 1);
                break;
            case R.id.tv_share_qq:
                listener.onShareClick(tvShareQQ, 2);
                break;
        }
        dismiss();
    }

    public interface OnShareClickListener {
        void onShareClick(View view, int position);
    }
}
