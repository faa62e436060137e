/*
 * Turns builder settings into a configured PopupWindow and ties the activity window's alpha to the
 * popup's lifetime. Showing applies the builder's alpha. The dismiss listener installed in the
 * constructor sets alpha back to 1, then forwards to the caller's listener. Width, height, focus,
 * outside touch and alpha are read once, in create. The dismiss callback, though, reads the
 * builder's listener at the moment it fires, so setting a new listener on the builder later still
 * takes effect. Dimming happens only when the context is an Activity.
 */
package cg.com.jumax.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗: wraps a PopupWindow built by CommonPopupBuilder. While it shows, the activity window
 * is dimmed to the builder's alpha; dismissing restores full alpha before the caller's listener
 * runs.
 */
public class CommonPopup {
    private final Context context;
    private final PopupWindow popupWindow;
    private final float backgroundAlpha;

    private CommonPopup(final CommonPopupBuilder builder) {
        context = builder.context;
        backgroundAlpha = builder.backgroundAlpha;
        // Width and height default to WRAP_CONTENT when the builder sets no size.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height);
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // Outside touches reach the window only when it has a background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Alpha is restored first, so the window is no longer dimmed when the caller's
                // listener runs. This also happens when an outside touch closes the popup.
                setWindowAlpha(1f);
                if (builder.onDismissListener != null) {
                    builder.onDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Shows the popup below the anchor, offset by x and y.
     */
    public CommonPopup show(View anchor, int x, int y) {
        return showAsDropDown(anchor, x, y);
    }

    public CommonPopup showAsDropDown(View anchor, int x, int y) {
        popupWindow.showAsDropDown(anchor, x, y);
        // Alpha is applied after showing. A value of 0.5 halves the opacity of the whole activity
        // window until dismiss.
        setWindowAlpha(backgroundAlpha);
        return this;
    }

    public void dismiss() {
        // This goes through the dismiss listener set in the constructor, so alpha is restored here
        // as well.
        popupWindow.dismiss();
    }

    public void dismissPopup() {
        dismiss();
    }

    /**
     * A context that is not an Activity skips this, so the popup shows with no dimming.
     */
    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    public static class CommonPopupBuilder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * By default outside taps close the popup and focus is off.
         */
        private boolean outsideTouchable = true;
        private boolean focusable;
        private float backgroundAlpha = 1f;
        private PopupWindow.OnDismissListener onDismissListener;

        public CommonPopupBuilder(Context context) {
            this.context = context;
        }

        public CommonPopupBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public CommonPopupBuilder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Same as setWidthAndHeight; values are pixels or LayoutParams constants such as
         * WRAP_CONTENT.
         */
        public CommonPopupBuilder setSize(int width, int height) {
            return setWidthAndHeight(width, height);
        }

        public CommonPopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Window alpha while shown: 1 = no dimming.
         */
        public CommonPopupBuilder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        /**
         * Same as setBackgroundAlpha; the level is used as the window alpha, so lower values dim
         * more.
         */
        public CommonPopupBuilder setBackgroundLevel(float level) {
            return setBackgroundAlpha(level);
        }

        public CommonPopupBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public CommonPopupBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CommonPopup create() {
            // Each call builds a new PopupWindow from the builder's current settings.
            return new CommonPopup(this);
        }
    }
}
