/*
 * Shows one product's detail page as a two-column grid of ItemModel rows and acts as the view for
 * GoodDetailPresenter, which reports back through the GoodDetailView methods. initView builds the
 * grid, span rules, scroll listener and presenter, then initData reads the goods id from the
 * intent and passes it to presenter.selectSizeById, so initView must run first. Bottom-bar and
 * row-child clicks go to the presenter or the navigator. showGoodInfo opens a BuyDialog whose
 * buttons add to cart or pre-order, and onDetailAddCart closes it. Event-bus messages switch pages
 * of the try-on dialog opened by the make-try button.
 */
package cg.com.jumax.test;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cg.com.jumax.R;
import cg.com.jumax.activity.BaseActivity;
import cg.com.jumax.adapter.GoodDetailAdapter;
import cg.com.jumax.bean.CommitGoodArgBean;
import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.dialog.BuyDialog;
import cg.com.jumax.dialog.DialogFragmentOderTry;
import cg.com.jumax.dialog.PromotionDialog;
import cg.com.jumax.event.Message2;
import cg.com.jumax.presenter2.GoodDetailPresenter;
import cg.com.jumax.view.GoodDetailView;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodInfoDetailActivity extends BaseActivity implements GoodDetailView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_make_try)
    TextView tvMakeTry;
    @BindView(R.id.iv_return_top)
    ImageView ivReturnTop;

    private GoodDetailAdapter adapter;
    List<ItemModel> items = new ArrayList<>();

    /**
     * Replaced by each showGoodInfo call. onDetailAddCart dismisses whichever dialog was shown
     * last, so it needs showGoodInfo to have run.
     */
    Dialog buyDialog;
    /**
     * Assigned only by the make-try click, so onMessageEvent's page changes rely on that dialog
     * having been opened.
     */
    DialogFragmentOderTry tryDialog;

    /**
     * Mirrors the collect button's selected state, taken from presenter.hasSku after the details
     * load.
     */
    private boolean collected;
    private long goodsId;          //商品id
    private GoodDetailPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_info_detail;
    }

    @Override
    protected void initView() {

        // The title comes from the goods-name intent extra.
        setTopBarWithLogo(R.mipmap.ic_back, getIntent().getStringExtra(ActivityNavigator.KEY_GOOD_NAME), R.mipmap.nav_share_pre);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);

        adapter = new GoodDetailAdapter(items, this);
        recyclerView.setAdapter(adapter);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Type-3 rows take one of the two columns, so two of them sit side by side, and
                // every other row spans both. For example, rows of types 1, 3, 3 give one
                // full-width row followed by a pair.
                return items.get(position).getItemType() == 3 ? 1 : 2;
            }
        });
        adapter.setOnItemChildClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The return-to-top button shows once the last visible position passes 2, that is
                // when the fourth row (position 3) or a later one is on screen, and hides again
                // otherwise.
                int position = findLastVisiblePosition();
                if (position > 2) ivReturnTop.setVisibility(View.VISIBLE);
                else ivReturnTop.setVisibility(View.GONE);
            }
        });

        presenter = new GoodDetailPresenter(this);
    }

    /**
     * GridLayoutManager is a subclass of LinearLayoutManager, so the first two branches make the
     * same call. Staggered layouts report one last position per span and the largest is used. Any
     * other manager yields 0, which keeps the button hidden.
     */
    private int findLastVisiblePosition() {
        int position;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            position = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            position = findMax(lastPositions);
        } else {
            position = 0;
        }

        return position;
    }

    private int findMax(int[] lastPositions) {
        // Starting from Integer.MIN_VALUE means an empty array returns MIN_VALUE, which still
        // hides the button.
        int max = Integer.MIN_VALUE;
        for (int value : lastPositions) {
            max = Math.max(max, value);
        }
        return max;
    }

    @Override
    protected void initData() {
        // A missing extra gives id 0, which is still sent to the presenter as the string "0".
        goodsId = getIntent().getLongExtra(ActivityNavigator.KEY_GOOD_ID, 0);

        presenter.selectSizeById(String.valueOf(goodsId));
    }

    @Override
    public void showLoading() {
        DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissLoading();
    }

    @Override
    public void showDetailItems(List<ItemModel> result) {
        // A null or empty result leaves the current rows in place, but the collect state is
        // refreshed either way.
        if (result != null && result.size() > 0) {
            adapter.setNewData(result);
        }

        collected = presenter.hasSku();
        tvCollect.setSelected(collected);
    }

    @Override
    public void showDetailError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showDetailAction(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showGoodInfo(GoodInfoBean goodInfoBean, int clickButtonType) {
        buyDialog = new BuyDialog(this, goodInfoBean, new BuyDialog.CommitListener() {
            @Override
            public void onCommit(View v, CommitGoodArgBean buyModel) {

                // Both buttons refuse a SKU id of 0 with a toast asking the user to choose colour
                // and size. Otherwise add-to-cart calls presenter.addToCart and buy-now calls
                // presenter.preOrder.
                switch (v.getId()) {
                    case R.id.tv_add_shopcart_btn:
                        //加入购物车
                        if (buyModel.getGoodsSkuId() == 0) {
                            showDetailAction("请选择颜色尺码");
                            return;
                        }
                        presenter.addToCart(buyModel);
                        break;
                    case R.id.tv_buy_now_btn:
                        //立即购买
                        if (buyModel.getGoodsSkuId() == 0) {
                            showDetailAction("请选择颜色尺码");
                            return;
                        }
                        presenter.preOrder(buyModel);
                        break;
                }
            }
        }, clickButtonType);
        buyDialog.show();
    }

    @Override
    public void showDetailPreOrder(preOrderResponse response) {
        ActivityNavigator.getInstance().openOrderConfirm(this, response);
    }

    @Override
    public void showDetailCount(int count) {

    }

    @Override
    public void showDetailStock(int count) {

    }

    @Override
    public void onDetailCollect() {

    }

    @Override
    public void onDetailShare() {

    }

    @Override
    public void onDetailReview() {

    }

    @Override
    public void onDetailAddCart() {
        buyDialog.dismiss();
    }

    @Override
    public void onDetailBuyNow() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_chose_argument:
                // The argument row sends -1, while the bottom bar sends 1 for add-to-cart and 2
                // for buy-now (see setOnclick).
                presenter.selectSize(-1);
                break;
            case R.id.ll_promotion:
                PromotionDialog dialog = new PromotionDialog();
                dialog.show(getFragmentManager(), "PromotionDialog");
                break;
            case R.id.ll_suggest_layout:
                // Assumes a suggestion row whose data field holds a SuggestBean. Its goods id and
                // name open another detail page for that goods.
                SuggestBean suggestBean = (SuggestBean) ((ItemModel) adapter.getItem(position)).data;
                int goodId = suggestBean.getGoodsId();
                String goodName = suggestBean.getGoodsName();
                ActivityNavigator.getInstance().openGoodDetail(this, goodName, goodId);
                break;
        }
    }

    @Override
    public void onMessageEvent(Message2 event) {
        super.onMessageEvent(event);
        // Event codes map to try-dialog pages: 101 leaves it alone, 102, 104, 108 and 109 select
        // page 1, 105 to 107 select page 2, and 103 takes the page index from its Integer payload.
        if (event.what == Message2.CODE_101) {
            // no page change for this event

        } else if (event.what == Message2.CODE_102) {
            tryDialog.setCurrentPage(1);

        } else if (event.what == Message2.CODE_103) {
            int  index = (Integer) event.payload;
            tryDialog.setCurrentPage(index);

        } else if (event.what == Message2.CODE_105 || event.what == Message2.CODE_106 || event.what == Message2.CODE_107) {
            tryDialog.setCurrentPage(2);

        } else if (event.what == Message2.CODE_104 || event.what == Message2.CODE_108 || event.what == Message2.CODE_109) {
            tryDialog.setCurrentPage(1);

        }
    }

    @OnClick({R.id.tv_goto_shopcart, R.id.tv_add_shopcart_btn, R.id.tv_buy_now, R.id.tv_collect, R.id.tv_make_try, R.id.iv_return_top})
    void setOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_goto_shopcart:
                ActivityNavigator.getInstance().openShopCart(this);
                break;
            case R.id.tv_add_shopcart_btn:
                presenter.selectSize(1);
                break;
            case R.id.tv_buy_now:
                presenter.selectSize(2);
                break;
            case R.id.tv_collect:
                // The selected state picks the call: selected calls finishOrder and unselected
                // calls moveToFavorite, both with the goods id read in initData.
                if (tvCollect.isSelected()) {
                    presenter.finishOrder(goodsId);
                } else {
                    presenter.moveToFavorite(goodsId);
                }
                break;
            case R.id.tv_make_try:
                // Assumes the adapter row at position 1 carries a GoodInfoBean, so the details
                // must have loaded before this button is pressed.
                tryDialog = DialogFragmentOderTry.newInstance((GoodInfoBean) adapter.getItem(1).data);
                tryDialog.show(getSupportFragmentManager(),"DialogFragmentOderTry");
                break;
            case R.id.iv_return_top:
                // smoothScrollToPosition takes a State argument, so a fresh one is passed, and the
                // list animates back to position 0.
                recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                break;
        }
    }
}
