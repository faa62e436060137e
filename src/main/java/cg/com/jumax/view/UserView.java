/*
 * User callbacks: a detail bean, message and action text, a payload with its signature, three
 * strings at once, and a done notice.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.UserDetailBean;

public interface UserView extends BaseView {
    void showUser(UserDetailBean user);

    void showUserMessage(String message);

    void showUserPair(String payload, String signature);

    void showUserTriple(String first, String second, String third);

    void showUserAction(String action);

    void onUserDone();
}
