/*
 * Binds each appointment to item_my_appoint: store, goods name, spec, phone and fitting address
 * and time. Price and image come from the nested goods SKU. The service icon and goods block are
 * registered as child-click targets.
 */
package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.response.MyAppointResp;
import cg.com.jumax.utils.DateUtils;
import cg.com.jumax.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyAppointAdapter extends BaseQuickAdapter<MyAppointResp.ItemsBean, BaseViewHolder> {
    public MyAppointAdapter(List<MyAppointResp.ItemsBean> data) {
        super(R.layout.item_my_appoint, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAppointResp.ItemsBean item) {
        helper.setText(R.id.tv_store_name,item.getStoreName());
        helper.setText(R.id.tv_good_discrap,item.getGoodsSpec());
        // Price and image both read getGoodsSkuExtResp(), so every appointment item needs that
        // nested object.
        helper.setText(R.id.tv_good_price,"¥"+StringUtils.formatAmount(item.getGoodsSkuExtResp().getSellPrice()));
        helper.setText(R.id.tv_good_name,item.getGoodsName());
        helper.setText(R.id.tv_call_phone,item.getCellphone());
        helper.setText(R.id.tv_address,item.getFittingAddress());
        // The pattern puts a space between the day and the hour.
        helper.setText(R.id.tv_fitting_data, DateUtils.formatTimestamp(item.getFittingTime(),"yyyy-MM-dd HH:mm:ss"));
        ImageView imageView=helper.getView(R.id.iv_good_image);
        // Glide loads the SKU image asynchronously, tied to mContext.
        Glide.with(mContext).load(item.getGoodsSkuExtResp().getMediaUrl()).into(imageView);
        // Taps on these two ids reach the owner through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_kefu_icon);
        helper.addOnClickListener(R.id.layout_good_item);
    }
}
