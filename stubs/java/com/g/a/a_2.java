// Stand-in for an unidentified keyboard-visibility helper (com.g.a, not served): a global-layout
// listener on the activity's window that compares the window's height with its visible part and
// reports a(shown, heightDiff) to the a_3 listener once at first layout and then on each change.
package com.g.a;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class a_2 {
    /** Keyboard visibility listener. */
    public interface a_3 {
        void a(boolean keyboardShown, int heightDiff);
    }

    private final View root;
    private a_3 listener;
    private Boolean lastShown;

    public a_2(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                check();
            }
        });
    }

    public void a(a_3 listener) {
        this.listener = listener;
        check();
    }

    private void check() {
        if (listener == null || root.getHeight() == 0) {
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int heightDiff = root.getRootView().getHeight() - visible.height();
        float threshold = 100 * root.getResources().getDisplayMetrics().density;
        boolean shown = heightDiff > threshold;
        if (lastShown == null || lastShown != shown) {
            lastShown = shown;
            listener.a(shown, heightDiff);
        }
    }
}
