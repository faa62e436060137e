package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.AppUi.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cg.com.jumax.AppUi;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.UserFragment;

/**
 * Test helper for the shopper jobs (favourites, history, coupons, wallet): a fresh member logged in
 * through the app's login screen, the user centre's buttons, the screens they open, list rows.
 */
public final class ShopperUi {

    private ShopperUi() {
    }

    /** A GET on the stand-in as the member with that token (to check what it now holds). */
    public static String get(String path, String token) {
        try {
            return TestServer.call("GET", "api/" + path, null, token);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app, logs the member in through the user centre and the login screen, and answers the user centre. */
    public static UserFragment loggedIn(String phone) {
        return loggedIn(phone, "123456");
    }

    public static UserFragment loggedIn(String phone, String password) {
        return AppUi.logIn(AppUi.start(), phone, password);
    }

    /** Clicks the user centre's button of that id and answers the screen it opens. */
    public static <T extends Activity> T open(UserFragment user, int id, Class<T> cls) {
        return clickToOpen(user, id, cls).get();
    }

    /** Clicks the user centre's view until it starts a screen: the centre redraws its rows on each resume and a click on a row being replaced is dropped. */
    private static <T extends Activity> ActivityController<T> clickToOpen(UserFragment user, int id, Class<T> cls) {
        TestServer.waitUntil(() -> {
            View v = user.getView().findViewById(id);
            if (v != null) {
                click(v);
            }
            return shadowOf(user.getActivity()).peekNextStartedActivity() != null;
        });
        return next(user.getActivity(), cls);
    }

    /** The intent of the screen the activity started last, which must be of class cls (the screen is not built). */
    public static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The laid-out rows of a list that hold a view of that id, in order. */
    public static List<View> rows(RecyclerView list, int id) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    /** The texts of the views of that id in the list's laid-out rows that hold a view of the marker id. */
    public static List<String> texts(RecyclerView list, int marker, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list, marker)) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }
}
