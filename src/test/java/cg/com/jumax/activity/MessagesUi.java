package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import org.robolectric.android.controller.ActivityController;


import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.UserFragment;

/** Test helper for the message, settings, scan and appointment jobs: a fresh member, the start, clicks. */
public final class MessagesUi {
    static final String PASSWORD = "secret12";

    private MessagesUi() {
    }

    /** The app started and the member logged in through the user centre's header and the login screen. */
    static ActivityController<MainActivity> startAs(String phone) {
        ActivityController<MainActivity> main = AppUi.start();
        AppUi.logIn(main, phone, PASSWORD);
        return main;
    }

    static <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return AppUi.build(cls, intent);
    }

    /** Clicks the main screen's tab i (0 首页 ... 4 我的). */
    static void tab(MainActivity main, int i) {
        AppUi.clickTab(main, i);
    }

    /** Clicks the 我的 tab; answers the user centre once its rows are laid out. */
    static UserFragment userTab(MainActivity main) {
        tab(main, 4);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                TestServer.waitUntil(() -> f.getView().findViewById(R.id.tv_subscribe) != null);
                return (UserFragment) f;
            }
        }
        throw new AssertionError("no UserFragment");
    }

    /** A view of the user centre (its rows included). */
    static View inUser(MainActivity main, int id) {
        return userTab(main).getView().findViewById(id);
    }

}
