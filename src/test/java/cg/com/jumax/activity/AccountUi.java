package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.AppUi.next;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.android.controller.ActivityController;


import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.UserFragment;

/** Test helper for the account jobs: the start, the user tab, screens opened by clicks, fresh users. */
public final class AccountUi {

    private AccountUi() {
    }

    /** Clicks the 我的 tab and waits for the user centre's header row. */
    public static UserFragment userTab(MainActivity main) {
        AppUi.clickTab(main, 4);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                UserFragment user = (UserFragment) f;
                TestServer.waitUntil(() -> header(user, R.id.tv_name) != null);
                return user;
            }
        }
        throw new AssertionError("no UserFragment");
    }

    /** A view of the user centre's header row (row 0), or null before it is laid out. */
    public static View header(UserFragment user, int id) {
        RecyclerView list = user.getView().findViewById(R.id.recycler_view);
        if (list.getChildCount() == 0) {
            return null;
        }
        layoutAt(list, 0);
        return list.getChildAt(0).findViewById(id);
    }

    private static void layoutAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** A view with the id in the user centre's rows, scrolling the list down to it. */
    public static View row(UserFragment user, int id) {
        RecyclerView list = user.getView().findViewById(R.id.recycler_view);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            layoutAt(list, p);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new AssertionError("no row with " + id);
    }

    /** Builds, creates and resumes a screen from the intent that opened it. */
    public static <T extends Activity> T built(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return AppUi.build(cls, intent).get();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Opens the login screen from the logged-out user centre's header. */
    public static LoginActivity openLogin(ActivityController<MainActivity> main) {
        UserFragment user = userTab(main.get());
        assertEquals("点击登录", ((TextView) header(user, R.id.tv_name)).getText().toString());
        click(header(user, R.id.tv_name));
        return next(main.get(), LoginActivity.class).get();
    }

    /** Logs in through the user centre's header and the login screen; back on the main screen. */
    public static void login(ActivityController<MainActivity> main, String phone, String password) {
        UserFragment user = AppUi.logIn(main, phone, password);
        TestServer.waitUntil(() -> header(user, R.id.tv_sign_in).getVisibility() == View.VISIBLE);
    }

}
