package cg.com.jumax.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ActivityBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.response.ShopCarResponse;
import cg.com.jumax.utils.ImageLoader;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The cart lines of one store, nested in ShopCartAdapter's store row. The child clicks on
 * checkbox_good, layout_good_item, tv_fix_activity, tv_collect and tv_delete go to the listener
 * ShopCartAdapter sets. The +/- buttons change the line's quantity and post Message2
 * CART_QUANTITY_ADDED (one more) or CART_QUANTITY_REDUCED (one less) with the line, for the cart
 * screen to send the quantity and adjust its totals (not 104/105: the try-on dialog's codes).
 */
public class StoreGoodsAdapter extends BaseQuickAdapter<ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean, BaseViewHolder> {

    private Context context;

    public StoreGoodsAdapter(Context context, List<ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean> data) {
        super(R.layout.item_store_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean item) {
        ImageView imageView = helper.getView(R.id.iv_good_image);
        ImageLoader.display(context, item.getMediaUrl(), imageView);
        helper.setText(R.id.tv_good_name, item.getGoodsName());
        // The SKU attributes, e.g. "颜色:红 尺码:L".
        StringBuilder attrs = new StringBuilder();
        if (item.getGoodsSkuAttrList() != null) {
            for (ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean.GoodsSkuAttrListBean attr : item.getGoodsSkuAttrList()) {
                attrs.append(attr.getAttrLabel()).append(":").append(attr.getAttrValue()).append(" ");
            }
        }
        helper.setText(R.id.tv_good_discrap, attrs.toString().trim());
        helper.setText(R.id.tv_good_price, "¥" + StringUtils.formatAmount(item.getSellPrice()));
        helper.setText(R.id.tv_tag_price, "¥" + StringUtils.formatAmount(item.getTagPrice()));
        helper.setText(R.id.tv_buy_count, item.getQuantity() + "");
        ((CheckBox) helper.getView(R.id.checkbox_good)).setChecked(item.isCheck());

        // The chosen activity is the one at activityIndax; a line without activities hides the row.
        List<ActivityBean> activityInfos = item.getActivityInfos();
        if (activityInfos != null && activityInfos.size() != 0) {
            helper.setGone(R.id.tv_fix_activity, true);
            helper.setText(R.id.tv_fix_activity, activityInfos.get(item.getActivityIndax()).getActivityName());
        } else {
            helper.setGone(R.id.tv_fix_activity, false);
        }

        helper.addOnClickListener(R.id.checkbox_good);
        helper.addOnClickListener(R.id.layout_good_item);
        helper.addOnClickListener(R.id.tv_fix_activity);
        helper.addOnClickListener(R.id.tv_collect);
        helper.addOnClickListener(R.id.tv_delete);

        helper.getView(R.id.btn_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity stops at 1.
                if (item.getQuantity() > 1) {
                    item.setQuantity(item.getQuantity() - 1);
                    helper.setText(R.id.tv_buy_count, item.getQuantity() + "");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Message2(Message2.CART_QUANTITY_REDUCED, item));
                }
            }
        });
        helper.getView(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getQuantity() < item.getStock()) {
                    item.setQuantity(item.getQuantity() + 1);
                    helper.setText(R.id.tv_buy_count, item.getQuantity() + "");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Message2(Message2.CART_QUANTITY_ADDED, item));
                } else {
                    ToastUtils.show(context, "库存不足");
                }
            }
        });
    }
}
