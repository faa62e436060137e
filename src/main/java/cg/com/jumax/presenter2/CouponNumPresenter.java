/*
 * Fetches a coupon total with a GET built by RetrofitClient, stores the quantity on the shared
 * UserManager user detail, and shows it as text on the MessageView; failures are ignored.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.view.MessageView;
import cg.com.jumax.utils.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponNumPresenter extends BasePresenter<MessageView> {
   ResponseCallback callback= new ResponseCallback<String>() {
       @Override
       public void onFailure(int code, String msg) {
       }

       @Override
       public void onSuccess(String result) {
           try {
               JSONObject jsonObject=new JSONObject(result);
               // A reply without an int quantity throws JSONException, which is only printed, so
               // neither the user detail nor the view changes.
               int quantity=jsonObject.getInt("quantity");
               UserManager.getInstance().getUserDetail().setCouponNum(quantity);
               getView().showMessage(quantity+"");
           } catch (JSONException e) {
               e.printStackTrace();
           }
       }
   };
    public CouponNumPresenter(MessageView view) {
        super(view);
    }

    public void loadCouponNum() {
        new RetrofitClient.Builder(ApiUrls.couponTotalNum).build2().get(callback);
    }
}
