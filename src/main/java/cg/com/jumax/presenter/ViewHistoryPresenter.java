/*
 * Loads the user's view history into one flat list where each type-53 row holds a group's time and
 * is followed by that group's type-54 entries. It also deletes entries from that list. loadHistory
 * must run first, since it creates the list that deleteHistory indexes and fills it only when the
 * response arrives. deleteHistory edits the list only after the server confirms, and removes a
 * time row left with no entries.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.response.ViewHistoryResp;
import cg.com.jumax.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewHistoryPresenter extends BasePresenter {

    List<ItemModel> items;

    public void deleteHistory(final int position, final ResponseCallback callback) {
        // The position indexes the combined list, so it must point at an entry, not a time row.
        // The entry's id is formatted into the URL.
        long id = ((ViewHistoryResp.ListBean)items.get(position).data).getUserViewHistoryId();

        new RetrofitClient
                .Builder(String.format(ApiUrls.viewHistoryById, id))
                .build2()
                .delete(new ResponseCallback<Object>() {
                    @Override
                    public void onResponse(Object json) {
                        //remove item, and its time title when the group becomes empty
                        if (items.get(position - 1).getItemType() == 53
                                && (position + 1 == items.size() || items.get(position + 1).getItemType() == 53)) {
                            items.remove(position - 1);

                            // The second removal at the same index takes the entry itself, which
                            // shifted down once its time row was removed.
                            items.remove(position - 1);
                        } else {
                            items.remove(position);
                        }

                        callback.onResponse(items);
                    }

                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code, message);
                    }
                });
    }


    public void loadHistory(ResponseCallback callback) {
        items = new ArrayList();

        params = new HashMap();
        params.put("viewType", "GOODS");

        String token = UserManager.getInstance().getToken();

        new RetrofitClient
                .Builder(ApiUrls.viewHistoryGroup)
                .token(token)
                .params(params)
                .build2()
                .get(new ResponseCallback<List<ViewHistoryResp>>() {
                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code, message);
                    }

                    @Override
                    public void onResponse(List<ViewHistoryResp> beans) {
                        for (int i = 0; i < beans.size(); i++) {
                            String time = beans.get(i).getTime();

                            // Each time row is added before its entries, so an entry's time row is
                            // the nearest type-53 row above it.
                            items.add(new ItemModel(53, time));

                            List<ViewHistoryResp.ListBean> list = beans.get(i).getList();
                            for (int j = 0; j < list.size(); j++) {
                                items.add(new ItemModel(54, list.get(j)));
                            }
                        }

                        callback.onResponse(items);
                    }
                });
    }
}
