package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.response.MyAppointResp;
import cg.com.jumax.utils.DateUtils;
import cg.com.jumax.utils.StringUtils;

import com.a.a.g_2;
import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

public class MyAppointAdapter extends b_2<MyAppointResp.ItemsBean, c_2> {
    public MyAppointAdapter(List<MyAppointResp.ItemsBean> data) {
        super(R.layout.item_my_appoint, data);
    }

    @Override
    protected void a(c_2 helper, MyAppointResp.ItemsBean item) {
        helper.a(R.id.tv_store_name,item.getStoreName());
        helper.a(R.id.tv_good_discrap,item.getGoodsSpec());
        // getGoodsSkuExtResp() must be non-null. Both the price and the image read from it.
        helper.a(R.id.tv_good_price,"¥"+StringUtils.formatAmount(item.getGoodsSkuExtResp().getSellPrice()));
        helper.a(R.id.tv_good_name,item.getGoodsName());
        helper.a(R.id.tv_call_phone,item.getCellphone());
        helper.a(R.id.tv_address,item.getFittingAddress());
        // The pattern puts a space between the day and the hour.
        helper.a(R.id.tv_fitting_data, DateUtils.formatTimestamp(item.getFittingTime(),"yyyy-MM-dd HH:mm:ss"));
        ImageView imageView=helper.d(R.id.iv_good_image);
        g_2.b(g).a(item.getGoodsSkuExtResp().getMediaUrl()).a(imageView);
        helper.c(R.id.iv_kefu_icon);
        helper.c(R.id.layout_good_item);
    }
}
