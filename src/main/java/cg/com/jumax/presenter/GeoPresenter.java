/*
 * Wraps the receiver-address endpoints and a geography tree download for a picker. The five
 * address methods each build a one-shot AccountClient against receiverAddress, sometimes followed
 * by "/" and a code, and hand the caller's callback straight to it. loadGeoTree instead fetches
 * the geoTree list and flattens it into two parallel lists held in fields. provinces holds the
 * provinces, and cityGroups holds that province's cities at the same index; the two getters expose
 * both lists.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.bean.gaoBean;
import cg.com.jumax.bean.gaoTreBean;
import cg.com.jumax.net.AccountClient;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GeoPresenter extends BasePresenter {

    /**
     * Null until loadGeoTree first runs; after that, index i here matches index i in cityGroups.
     */
    private List<gaoBean> provinces;
    private List<List<gaoBean>> cityGroups;

    public List<gaoBean> getProvinces() {
        return provinces;
    }

    public void loadGeoByCode(ResponseCallback callback, String code) {
        new AccountClient(ApiUrls.receiverAddress + "/" + code, null, null, callback).get();
    }

    public void loadGeoList(ResponseCallback callback, Map<String, String> params) {
        new AccountClient(ApiUrls.receiverAddress, null, params, callback).get();
    }

    /**
     * Sends params with PUT to receiverAddress followed by "/" and the code.
     */
    public void postGeoByCode(ResponseCallback callback, Map<String, String> params, String code) {
        new AccountClient(ApiUrls.receiverAddress + "/" + code, null, params, callback).put();
    }

    public List<List<gaoBean>> getCityGroups() {
        return cityGroups;
    }

    public void deleteGeoByCode(ResponseCallback callback, String code) {
        new AccountClient(ApiUrls.receiverAddress + "/" + code, null, null, callback).delete();
    }

    public void postGeoList(ResponseCallback callback, Map<String, String> params) {
        new AccountClient(ApiUrls.receiverAddress, null, params, callback).post();
    }

    /**
     * Both lists are replaced before the request goes out, so the getters return empty lists until
     * onSuccess fills them, and a second call discards earlier results. Nothing is notified on
     * completion; errors are only logged.
     */
    public void loadGeoTree() {
        provinces = new ArrayList<>();
        cityGroups = new ArrayList<>();

        new RetrofitClient.Builder(ApiUrls.geoTree)
                .build2()
                .get(new ResponseCallback<List<gaoTreBean>>() {
                    @Override
                    public void onError(int code, String msg) {
                        com.orhanobut.logger.Logger.e(msg, new Object[0]);
                    }

                    @Override
                    public void onSuccess(List<gaoTreBean> trees) {

                        for (int i = 0; i < trees.size(); i++) {
                            provinces.add(new gaoBean(trees.get(i).getCode(), trees.get(i).getName()));

                            List<gaoTreBean.GeoRespListBean> cities = trees.get(i).getGeoRespList();
                            List<gaoBean> cityItems = new ArrayList<>();
                            // Example: a tree with two provinces holding three and one cities
                            // yields provinces of size 2 and cityGroups with inner lists of sizes
                            // 3 and 1.
                            for (int j = 0; j < cities.size(); j++) {
                                gaoTreBean.GeoRespListBean cityBean = cities.get(j);
                                cityItems.add(new gaoBean(cityBean.getCode(), cityBean.getName()));
                            }
                            cityGroups.add(cityItems);
                        }
                    }
                });
    }
}
