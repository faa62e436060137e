package cg.com.jumax.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.presenter2.OrderDetailPresenter;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.AppUtils;
import cg.com.jumax.utils.ImageLoader;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

public class NestedGoodAdapter extends b_2<OrderBean.OrderItemListBean,c_2> {

    private boolean enabled;
    private String tag;
    private OrderBean order;
    private boolean pointMode;

    /**
     * Only this constructor sets order and pointMode, and a() reads order for the after-sale
     * check.
     */
    public NestedGoodAdapter( OrderBean data,boolean isPoint) {
       super(R.layout.item_confirm_nest_good,data.getOrderItemList());
        this.order=data;
        this.pointMode = isPoint;
    }

    public NestedGoodAdapter( List<OrderBean.OrderItemListBean>data,String tag,boolean isEnable) {
        super(R.layout.item_confirm_nest_good, data);
        this.tag=tag;
        this.enabled=isEnable;
    }


    @Override
    protected void a(c_2 helper, final OrderBean.OrderItemListBean item) {
        helper .a(R.id.tv_good_name,item.getGoodsName());
        // Prices are divided by 100.0, e.g. 1999 becomes formatPrice(19.99). Point mode prefixes
        // "积分" instead of the currency string.
        if (pointMode)
            helper.a(R.id.tv_good_price, "积分 " + AppUtils.formatPrice(item.getGoodsPrice() / 100.0));
        else
          helper.a(R.id.tv_good_price, String.format(g.getString(R.string.china_price_n), AppUtils.formatPrice(item.getGoodsPrice() / 100.0)));

        ImageView imageView=helper.d(R.id.iv_good_image);
        if ( item.getTitle() != null) {
            // ";" becomes a space and " : " becomes ":", e.g. "a;b : c" becomes "a b:c".
            helper.a(R.id.tv_good_discrap, String.format(g.getString(R.string.order_goods_desc), item.getGoodsCount(), item.getTitle().replace(";", " ").replace(" : ", ":")));
        }
        ImageLoader.display(g, item.getMediaUrl(), imageView);
        // The after-sale view is set true only for completed, not hidden, non-point orders whose
        // item has afterService 0. Otherwise it is set false.
        if (order != null && OrderDetailPresenter.completeStatus.equals(order.getShowStatus())&&!order.isHiddenAfterService()&& item.getAfterService()==0
                &&!pointMode) {
            helper.b(R.id.tv_after_sale,true);
        } else {
            helper.b(R.id.tv_after_sale,false);
        }
        helper.d(R.id.tv_after_sale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The cast needs g to be an Activity.
                    ActivityNavigator.getInstance().openApplyAfterSale(((Activity) g), item, order);

            }
        });
    }

}
