/*
 * Turns one order line plus its parent order into two typed rows, a goods row (type 36) and a
 * service row (type 37), and pushes the list to the constructor's callback.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.bean.GoodsBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.bean.ServiceInfoBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderItemBuilder extends BasePresenter {

    /**
     * Created once and never cleared, so each call appends two rows and the callback receives
     * every row added so far.
     */
    private List<ItemModel> items = new ArrayList<>();
    private int pageIndex = 1;
    private int pageSize = 1;

    public OrderItemBuilder(ResponseCallback callback) {
        super(callback);
    }

    public void buildOrderItems(OrderBean.OrderItemListBean item, OrderBean order) {
        GoodsBean goods = new GoodsBean();
        goods.setGoodsname(item.getGoodsName());
        // Example: count 2 and title "Color : Red;Size : L" give "数量:2  Color:Red Size:L", since
        // ";" becomes a space before " : " is collapsed.
        goods.setGoodsDircraption(String.format("数量:%1$d  %2$s", item.getGoodsCount(),
                item.getTitle().replace(";", " ").replace(" : ", ":")));

        // The price is truncated toward zero before formatting, so 12.9 is passed on as 12.
        goods.setPrice("¥" + StringUtils.formatAmount(new Double(item.getGoodsPrice()).intValue()));

        goods.setType(1);
        goods.setRes(item.getMediaUrl());
        items.add(new ItemModel(36, goods));
        ServiceInfoBean service = new ServiceInfoBean();
        service.setServiceType(1);
        service.setGoodsCnt(1);
        // 收货人信息取自订单
        service.setReceiveUser(order.getReceiver());
        service.setReceiveTelephone(order.getCellphone());
        service.setReceiveAddress(order.getAddress());
        service.setExchangeSkuId(item.getSkuId());
        service.setGoodsStyle(item.getTitle());
        service.setProvinceCode(order.getProvinceCode());
        service.setProvinceName(order.getProvinceName());
        service.setCityCode(order.getCityCode());
        service.setCityName(order.getCityName());
        service.setGoodsId(item.getGoodsId());
        items.add(new ItemModel(37, service));

        callback.onSuccess(items);
    }
}
