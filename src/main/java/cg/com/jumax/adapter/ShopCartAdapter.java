package cg.com.jumax.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cg.com.jumax.R;
import cg.com.jumax.bean.InvalidBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.PositionBean;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.event.Event;
import cg.com.jumax.response.ShopCarResponse;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Drives the shopping cart screen as one multi-type list of ItemModel rows: 51 empty-cart
 * placeholder, 2 store with its goods, 49 invalid-goods count header, 50 invalid good, 1
 * suggestion heading and 3 suggested good. convert casts item.data to a different class for each
 * type, so code building ItemModel rows must pair each type with the matching data class. Store
 * rows build a nested StoreGoodsAdapter whose child clicks become EventBus Event posts that carry
 * the store row position and the goods index. Types 51 and 1 bind no data here.
 */
public class ShopCartAdapter extends BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder> {

    /**
     * Holds the adapter of the store row bound most recently; each store bind replaces it.
     */
    StoreGoodsAdapter goodsAdapter;
    int layoutMode = 1;
    private int selectedIndex = -1;

    boolean allChecked = false;

    boolean enabled = true;

    /**
     * Passed to ActivityNavigator when a good's detail page is opened.
     */
    Activity activity;

    public ShopCartAdapter(Activity activity, List<ItemModel> data) {
        super(data);
        this.activity = activity;

        //空购物车
        addItemType(51, R.layout.item_shop_null);
        //普通商品的店面
        addItemType(2, R.layout.item_shop_store);
        //失效的商品数量
        addItemType(49, R.layout.item_invalid_good_tip);
        //失效的商品
        addItemType(50, R.layout.item_invalid_good);
        //"猜你喜欢"标题
        addItemType(1, R.layout.item_shop_tips);
        //"猜你喜欢"里面的商品
        addItemType(3, R.layout.item_shop_like);
    }


    @Override
    protected void convert(final BaseViewHolder helper, ItemModel item) {


        // The type comes from the ItemModel registered for this row, so each case can assume the
        // data class paired with that type.
        switch (helper.getItemViewType()) {
            //店铺
            case 2:
                final RecyclerView goodsRecyclerView = (RecyclerView) helper.getView(R.id.recycle_goods);
                // A new vertical LinearLayoutManager is made on every bind; setHasFixedSize tells
                // RecyclerView that adapter changes will not change its own size.
                goodsRecyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
                goodsRecyclerView.setHasFixedSize(true);
                final CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox_store);

                // Registers the store checkbox as a child click target for the outer adapter's
                // listener.
                helper.addOnClickListener(R.id.checkbox_store);
                final ShopCarResponse.NormalGoodsBean.StructureItemsBean structureItemsBean = (ShopCarResponse.NormalGoodsBean.StructureItemsBean) item.data;
                //获取店铺名
                helper.setText(R.id.tv_store_name, structureItemsBean.getTitle());
                // Starts from the store bean's own check flag; the loop below overrides it
                // whenever the store has at least one good.
                checkBox.setChecked(structureItemsBean.isCheck());

                final List<ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean> storeItems = structureItemsBean.getGeneralItems();
                // The store box ends checked only if every good is checked. For goods flags true,
                // false, true, it is set true, then false, and the loop breaks. An empty goods
                // list keeps the flag set above.
                for (int i = 0; i < storeItems.size(); i++) {
                    if (!storeItems.get(i).isCheck()) {
                        checkBox.setChecked(false);
                        break;
                    } else {
                        checkBox.setChecked(true);
                    }

                }
                //设置adapter
                goodsAdapter = new StoreGoodsAdapter(mContext, storeItems);
                goodsRecyclerView.setAdapter(goodsAdapter);

                //子条目 的监听 子adapter
                goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter_2, View view, int positionId) {
                        // Child clicks are sent as Event objects. Each carries positionId in the
                        // store's goods list and the value of helper.getLayoutPosition() read at click time, not
                        // at bind time. Code 301 marks a checkbox change, 302 delete, 303 move to
                        // favourites and 304 activity. A tap on the good itself opens the detail
                        // page directly.
                        switch (view.getId()) {
                            case R.id.checkbox_good:
                                // CompoundButton toggles before click listeners run, so this is
                                // the checkbox's new state.
                                boolean checked = ((CheckBox) view).isChecked();
                                int position = helper.getLayoutPosition();
                                org.greenrobot.eventbus.EventBus.getDefault().post(new Event(Event.CODE_301, new PositionBean(position, checked), positionId));
                                break;
                            case R.id.layout_good_item:
                                //商品详情页面
                                ActivityNavigator.getInstance().openGoodDetail(activity, storeItems.get(positionId).getGoodsName(), storeItems.get(positionId).getGoodsId());
                                break;
                            case R.id.tv_fix_activity:
                                //参见活动
                                org.greenrobot.eventbus.EventBus.getDefault().post(new Event(304, helper.getLayoutPosition(), positionId));
                                break;
                            case R.id.tv_collect:
                                //移入收藏夹
                                org.greenrobot.eventbus.EventBus.getDefault().post(new Event(303, helper.getLayoutPosition(), positionId));
                                break;
                            case R.id.tv_delete:
                                //点击 事件触发 从购物车删除 该商品
                                org.greenrobot.eventbus.EventBus.getDefault().post(new Event(302, helper.getLayoutPosition(), positionId));
                        }
                    }
                });
                break;
            //失效标题
            case 49:
                // The data is joined as a string, so any value prints; a count of 3 gives "3 "
                // followed by a fixed suffix.
                helper.setText(R.id.tv_good_num, item.data + " \u4ef6");
                helper.addOnClickListener(R.id.tv_clear_invalid);
                break;
            //失效具体商品
            case 50:
                // Type 50 rows carry an InvalidBean; its media URL is loaded by Glide into the
                // left icon.
                InvalidBean invalidBean = (InvalidBean) item.data;
                ImageView leftIcon = (ImageView) helper.getView(R.id.iv_good_image);
                Glide.with(mContext).load(invalidBean.getMediaUrl()).into(leftIcon);
                helper.setText(R.id.tv_good_name, invalidBean.getGoodsName());
                // The delete and collect views are registered for the outer adapter's child click
                // listener.
                helper.addOnClickListener(R.id.tv_delete_invalid);
                helper.addOnClickListener(R.id.tv_collect_invalid);
                break;
            //猜你喜欢
            case 3:
                SuggestBean suggestBean = (SuggestBean) item.data;
                ImageView imageView = (ImageView) helper.getView(R.id.iv_good_like_img);
                Glide.with(mContext).load(suggestBean.getUrl()).into(imageView);
                helper.setText(R.id.tv_like_name, suggestBean.getGoodsName());
                // Type 3 rows carry a SuggestBean, and the price is formatted by
                // StringUtils.formatAmount instead of being divided here.
                helper.setText(R.id.tv_like_price, StringUtils.formatAmount(suggestBean.getSellPrice()));
                LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_layout_like);
                // The whole suggested-good layout is the click target handled by the outer
                // listener.
                helper.addOnClickListener(R.id.ll_layout_like);
                break;

        }


    }


}
