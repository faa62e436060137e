/*
 * Lists the goods of one order inside another row, showing name, price, spec description and
 * image, plus an after-sale button when the order allows it. The first constructor takes an
 * OrderBean and a point flag. The second takes only a plain item list, so order stays null,
 * pointMode stays false and the after-sale button stays hidden. In point mode prices carry the 积分
 * prefix instead of the currency format.
 */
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NestedGoodAdapter extends BaseQuickAdapter<OrderBean.OrderItemListBean,BaseViewHolder> {

    private boolean enabled;
    private String tag;
    private OrderBean order;
    private boolean pointMode;

    /**
     * Only this constructor sets order and pointMode, and convert() reads order for the after-sale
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
    protected void convert(BaseViewHolder helper, final OrderBean.OrderItemListBean item) {
        helper .setText(R.id.tv_good_name,item.getGoodsName());
        // goodsPrice is divided by 100.0 before formatting. For example, 12900 becomes 129.0,
        // shown after 积分 in point mode or through china_price_n otherwise.
        if (pointMode)
            helper.setText(R.id.tv_good_price, "积分 " + AppUtils.formatPrice(item.getGoodsPrice() / 100.0));
        else
          helper.setText(R.id.tv_good_price, String.format(mContext.getString(R.string.china_price_n), AppUtils.formatPrice(item.getGoodsPrice() / 100.0)));

        ImageView imageView=helper.getView(R.id.iv_good_image);
        if ( item.getTitle() != null) {
            // The replaces turn "Color : Red;Size : L" into "Color:Red Size:L". A null title
            // leaves the description text as it was.
            helper.setText(R.id.tv_good_discrap, String.format(mContext.getString(R.string.order_goods_desc), item.getGoodsCount(), item.getTitle().replace(";", " ").replace(" : ", ":")));
        }
        ImageLoader.display(mContext, item.getMediaUrl(), imageView);
        // The after-sale view is set true only for completed, not hidden, non-point orders whose
        // item has afterService 0. Otherwise it is set false.
        if (order != null && OrderDetailPresenter.completeStatus.equals(order.getShowStatus())&&!order.isHiddenAfterService()&& item.getAfterService()==0
                &&!pointMode) {
            helper.setGone(R.id.tv_after_sale,true);
        } else {
            helper.setGone(R.id.tv_after_sale,false);
        }
        // The listener is set whether or not the button is visible. Whenever the button is shown,
        // order is non-null, because its visibility requires that.
        helper.getView(R.id.tv_after_sale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The cast needs mContext to be an Activity.
                    ActivityNavigator.getInstance().openApplyAfterSale(((Activity) mContext), item, order);

            }
        });
    }

}
