/*
 * Delivers collected-store items from CollectStoreResp, or an error message.
 */
package cg.com.jumax.view;

import cg.com.jumax.response.CollectStoreResp;

import java.util.List;

public interface CollectStoreView extends BaseView {
    void showCollectStores(List<CollectStoreResp.ItemsBean> resp);

    void showCollectError(String message);
}
