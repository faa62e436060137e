/*
 * Supports profile editing in two ways. Profile updates are sent to the server and then mirrored
 * into the user cached by UserManager. The region tree is flattened by loadRegions into provinces
 * and a parallel cities list, where cities.get(i) holds the cities of provinces.get(i). Both
 * getters return null until loadRegions is first called.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.bean.gaoBean;
import cg.com.jumax.bean.gaoTreBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.DateUtils;
import cg.com.jumax.utils.UserManager;

import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegionApi extends BasePresenter {
    private List<gaoBean> provinces;
    private List<List<gaoBean>> cities;

    public List<gaoBean> getProvinces() {
        return provinces;
    }

    /**
     * The user object is read when the request starts, and that same object is written back on
     * success.
     */
    public void updateProfileDetail(final Map<String, String> map, final ResponseCallback<String> callback) {
        final UserDetailBean user = UserManager.getInstance().getUserDetail();
        String token = UserManager.getInstance().getToken();
        new RetrofitClient.Builder(ApiUrls.memberProfile)
                .token(token)
                .params(map)
                .build2()
                .put(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String reponse) {
                        // Only one field group is applied locally, in the order birthday, then
                        // gender, then province with city. For example, a map holding both gender
                        // and birthday updates only the birthday locally, though both are sent. A
                        // birthday that does not parse as yyyy-MM-dd is printed and skipped, and
                        // success is still reported.
                        if (map.containsKey("birthday") && map.get("birthday") != null) {
                            try {
                                long birthday = DateUtils.parseToMillis(map.get("birthday"), "yyyy-MM-dd");
                                user.setBirthday(birthday);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if (map.containsKey("gender") && map.get("gender") != null) {
                            user.setGender(map.get("gender"));
                        } else if (map.containsKey("locationProvince") && map.containsKey("locationCity")) {
                            user.setLocationProvince(map.get("locationProvince"));
                            user.setLocationCity(map.get("locationCity"));
                        }

                        UserManager.getInstance().setUserDetail(user);
                        callback.onSuccess(reponse);
                    }

                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code, message);
                    }
                });
    }

    public List<List<gaoBean>> getCities() {
        return cities;
    }

    public void loadRegions() {
        // New lists are set before the request, so the getters return these empty lists until the
        // reply fills them.
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        new RetrofitClient.Builder(ApiUrls.geoTree)
                .build2()
                .get(new ResponseCallback<List<gaoTreBean>>() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.e(message, new Object[0]);
                    }

                    @Override
                    public void onSuccess(List<gaoTreBean> response) {
                        // Each province adds one entry to provinces and one list to cities, so the
                        // two lists stay the same size. Each province's geoRespList must be
                        // non-null.
                        for (int i = 0; i < response.size(); i++) {
                            provinces.add(new gaoBean(response.get(i).getCode(), response.get(i).getName()));
                            List<gaoTreBean.GeoRespListBean> geoRespListBeans = response.get(i).getGeoRespList();
                            List<gaoBean> geoBeans = new ArrayList<>();
                            for (int j = 0; j < geoRespListBeans.size(); j++) {
                                geoBeans.add(new gaoBean(geoRespListBeans.get(j).getCode(), geoRespListBeans.get(j).getName()));
                            }
                            cities.add(geoBeans);
                        }
                    }
                });
    }
}
