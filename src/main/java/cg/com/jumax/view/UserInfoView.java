/*
 * User info callbacks: a user detail bean, item models, or an error message.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.UserDetailBean;

import java.util.List;

public interface UserInfoView extends BaseView {
    void showUserDetail(UserDetailBean user);

    void showUserError(String message);

    void showUserItems(List<ItemModel> items);
}
