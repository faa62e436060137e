/*
 * Lists the user's favourite goods in a two-column grid, with some row types spanning the full
 * width. CartPresenter2 loads the rows and returns them through showGoodsListItems. Taps on child
 * views open a goods detail, pin an item to the top or ask the presenter to remove it. Message2
 * events either load the selected items or reload the whole list. The span lookup, the spacing
 * decoration and the click handler all share the itemList field and read whatever list the
 * presenter last delivered.
 */
package cg.com.jumax.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.GuessLikeAdapter2;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.presenter2.CartPresenter2;
import cg.com.jumax.view.GoodsView;
import cg.com.jumax.response.CollectGoodResp;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectGoodFragment extends BaseFragment implements GoodsView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    GuessLikeAdapter2 adapter;
    /**
     * Replaced by showGoodsListItems; the span lookup, the decoration and the click handler read
     * this field on each call, so they follow the latest list.
     */
    List<ItemModel> itemList = new ArrayList<>();
    CartPresenter2 presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initViews() {
        adapter = new GuessLikeAdapter2(itemList);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Item types 1 and 51 fill the whole row, all others take one column
                return itemList.get(position).getItemType() == 1
                        || itemList.get(position).getItemType() == 51 ? 2 : 1;
            }
        });
        // Spacing is chosen per row from the same list, so the list must hold an entry for every
        // adapter position.
        recyclerView.addItemDecoration(new CollectGoodSpacingDecoration(getActivity()));
    }

    @Override
    protected void initData() {
        presenter = new CartPresenter2(this);
        presenter.loadItems();
    }

    /**
     * Declared as an inner class so getDivider can read the fragment's current itemList by
     * position.
     */
    public class CollectGoodSpacingDecoration extends com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration {

        public CollectGoodSpacingDecoration(Context context) {
            super(context);
        }

        @Override
        public com.yanyusong.y_divideritemdecoration.Y_Divider getDivider(int position) {
            int itemType = itemList.get(position).getItemType();
            // The default is a divider built with no sides set, and it is used for every item type
            // except 52.
            com.yanyusong.y_divideritemdecoration.Y_Divider itemMargin = new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder().create();
            switch (itemType) {
                case 52:
                    // Spacing differs between the two grid columns
                    if (position % 2 == 0) {
                        // For example, positions 0 and 2 get only the b side of 4, while positions
                        // 1 and 3 get both the a and b sides of 4.
                        itemMargin = new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder().b(true, 0, 4.0F, 0.0F, 0.0F).create();
                    } else {
                        itemMargin = new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder().a(true, 0, 4.0F, 0.0F, 0.0F).b(true, 0, 4.0F, 0.0F, 0.0F).create();
                    }
                    break;
            }
            return itemMargin;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_item_view:
                // Rows tapped here carry a CollectGoodResp.ItemsBean in data, while a suggestion
                // row carries a SuggestBean instead.
                CollectGoodResp.ItemsBean bean = (CollectGoodResp.ItemsBean) itemList.get(position).data;
                ActivityNavigator.getInstance().openGoodDetail(getActivity(), "", bean.getItemId());
                break;
            case R.id.tv_move_top:
                CollectGoodResp.ItemsBean item = (CollectGoodResp.ItemsBean) itemList.get(position).data;
                // Removing and then inserting at 0 moves the tapped item to the top as a type 52
                // row; for example, tapping position 3 shifts rows 0 to 2 down by one.
                itemList.remove(position);
                itemList.add(0, new ItemModel(52, item));
                baseAdapter.notifyDataSetChanged();
                presenter.removeItem(item.getUserFavoriteId());
                break;
            case R.id.tv_remove_collect:
                CollectGoodResp.ItemsBean items = (CollectGoodResp.ItemsBean) itemList.get(position).data;
                // Removal is left to the presenter, which receives both the row position and the
                // item id; the list is not changed here.
                presenter.loadItemsByFilter(position, items.getItemId());
                break;
            case R.id.ll_suggest_layout:
                SuggestBean sb = (SuggestBean) itemList.get(position).data;
                ActivityNavigator.getInstance().openGoodDetail(getActivity(),"",sb.getGoodsId());
                break;
        }
    }

    @Override
    public void showLoading() {
        DialogHelper.showLoading(getActivity());
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissLoading();
    }

    @Override
    public void showGoodsListItems(List<ItemModel> list) {
        // The presenter's own rows: a pin reorders them in place, so a later removal by position hits the same row.
        itemList = list;
        adapter.setNewData(list);
    }

    @Override
    public void showGoodsListError(String hint) {
        ToastUtils.show(getActivity(), hint);
    }

    @Override
    public void onMessageEvent(Message2 msgEvent) {
        if (msgEvent.what == Message2.CODE_114) {
            boolean isNeedDelete = (boolean) msgEvent.payload;
            // The payload must be a Boolean for this cast, and it is passed straight through to
            // the presenter.
            presenter.loadSelectedItems(isNeedDelete);
        } else if (msgEvent.what == 115) {
            // The other event code simply reloads the whole list.
            presenter.loadItems();
        }
    }
}
