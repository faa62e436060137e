/*
 * Point store screen: shows the user's profile and point balance, and a two-column grid of point
 * goods filtered by category and by point range. initData asks the presenter for categories and
 * adds four point-range tabs. When the presenter calls showPointGroups, category tabs are added
 * and only then are both tab listeners attached. Each tab change calls presenter.searchPointGoods
 * with the current class id and point bounds. The presenter returns results through
 * showPointGoods, which refills the list the adapter displays.
 */
package cg.com.jumax.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.PointGoodsAdapter;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.presenter2.PointGoodsPresenter;
import cg.com.jumax.view.PointGoodsView;
import cg.com.jumax.net.BaseBean;
import cg.com.jumax.response.PointGoodResp;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PointStoreActivity extends BaseActivity implements PointGoodsView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    /**
     * The tabs are filled from pointRanges in initData. Their positions map to point bounds in
     * pointTabListener.
     */
    @BindView(R.id.tab_point)      TabLayout tabPoint;//积分范围
    @BindView(R.id.tab_good_class) TabLayout tabGoodClass;//商品类别
    @BindView(R.id.recycle_view)   RecyclerView        recyclerView;
    @BindView(R.id.iv_avatar)      ImageView           ivAvatar;
    @BindView(R.id.tv_nickname)    TextView            tvNickName;
    @BindView(R.id.tv_point)       TextView            tvPoint;
    /**
     * Refreshed in every onResume so the header reflects the latest stored user detail.
     */
    private   UserDetailBean       userDetail;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_store;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "积分商城");
        // The presenter reports back through this activity's PointGoodsView methods.
        presenter = new PointGoodsPresenter(this);
        // The adapter is given the goods list itself, so later changes must go through that same
        // list object.
        goodsAdapter = new PointGoodsAdapter(goods);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        //商品明细
        long goodsId = goods.get(position).getGoodsId();
        // The position indexes goods, which is the same list the adapter shows, so the tapped cell
        // and the looked-up goodsId always match.
        ActivityNavigator.getInstance().openPointGoodDetail(this, goodsId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the user detail on each resume makes a balance change made on another screen,
        // such as recharge, appear on return.
        userDetail = UserManager.getInstance().getUserDetail();
        // An empty photo string falls back to the default head drawable. Either image is cropped
        // to a circle.
        Glide.with(this).load(userDetail.getPhoto().equals("") ? R.drawable.icon_default_head :
                userDetail.getPhoto())
                .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(this)})
                .into(ivAvatar);
        // An empty nickname is shown as "未设置".
        tvNickName.setText(userDetail.getNickname().equals("") ? "未设置" :
                userDetail.getNickname());
        tvPoint.setText("" + userDetail.getPointAccount());
    }

    @Override
    protected void initData() {
        presenter.loadCategories();
        //积分等级范围
        pointRanges = new String[]{"全部积分范围", "0-1999", "2000-4999", "5000+"};
        // The four labels line up by index with the cases in pointTabListener, so reordering one
        // requires reordering the other.
        for (int i = 0; i < pointRanges.length; i++) {
            tabPoint.addTab(tabPoint.newTab().setText(pointRanges[i]));
        }
    }

    PointGoodsAdapter         goodsAdapter;
    /**
     * This list is shared with goodsAdapter. Replacing the reference instead of mutating it would
     * leave the adapter showing stale data.
     */
    private List<PointGoodResp.ItemsBean> goods = new ArrayList<>();

    @Override
    public void showPointGoods(List<PointGoodResp.ItemsBean> pointGoods) {
        // Clear and addAll update the shared list in place, then notifyDataSetChanged redraws the
        // whole grid.
        goods.clear();
        goods.addAll(pointGoods);
        goodsAdapter.notifyDataSetChanged();
    }


    private String minPoint;
    private String maxPoint;
    String[] pointRanges;
    PointGoodsPresenter presenter;
    /**
     * Maps the tab position to string bounds that are 100 times the label values. Position 1
     * ("0-1999") sends 0 and 199900, position 3 sends only a lower bound of 500000, and position 0
     * sends no bounds. The selected class id is kept unchanged.
     */
    TabLayout.OnTabSelectedListener pointTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            switch (position) {
                case 0:
                    minPoint = null;
                    maxPoint = null;
                    presenter.searchPointGoods(selectedClassId, minPoint, maxPoint);
                    break;
                case 1:
                    minPoint = "0";
                    maxPoint = "199900";
                    presenter.searchPointGoods(selectedClassId, minPoint, maxPoint);
                    break;
                case 2:
                    minPoint = "200000";
                    maxPoint = "499900";
                    presenter.searchPointGoods(selectedClassId, minPoint, maxPoint);
                    break;
                case 3:
                    minPoint = "500000";
                    maxPoint = null;
                    presenter.searchPointGoods(selectedClassId, minPoint, maxPoint);
                    break;
            }
            // Stores the label of the chosen range next to its bounds.
            selectedRange = pointRanges[position];
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    TabLayout.OnTabSelectedListener    classTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // Tab positions follow the order of categories because showPointGroups adds one tab
            // per category in list order.
            selectedClassId = categories.get(position).getId();
            // The point bounds chosen last on the range tabs stay in force when the category
            // changes.
            presenter.searchPointGoods(selectedClassId, minPoint, maxPoint);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    String                selectedRange;
    private  long         selectedClassId;
    List<BaseBean> categories = new ArrayList<>();
    private  List<String> categoryNames = new ArrayList<>();

    @Override
    public void showPointGroups(List<BaseBean> groups) {
        // The presenter's list is kept so classTabListener can map tab positions back to category
        // ids.
        categories = groups;
        for (int i = 0; i < groups.size(); i++) {
            tabGoodClass.addTab(tabGoodClass.newTab().setText(groups.get(i).getName()));
        }
        // The first category becomes the selected class until the user picks another tab.
        selectedClassId = groups.get(0).getId();
        // Listeners are attached only after the tabs exist. Tabs added earlier therefore start no
        // search, and range tabs tapped before categories arrive do nothing.
        tabGoodClass.addOnTabSelectedListener(classTabListener);
        tabPoint.addOnTabSelectedListener(pointTabListener);
    }

    @OnClick({R.id.tv_point_detail, R.id.tv_recharge_point, R.id.tv_order_detail,
              R.id.tv_point_activity})
    void setOnViewClick(View v) {
        // Routes by view id: recharge, my exchanges and point detail open other screens, and the
        // activity entry only shows a toast.
        switch (v.getId()) {
            case R.id.tv_recharge_point://充值
                ActivityNavigator.getInstance().openPointRecharge(this);
                break;
            case R.id.tv_order_detail://我的兑换
                ActivityNavigator.getInstance().openMyOrder(this, 0, true);
                break;
            case R.id.tv_point_detail:
                ActivityNavigator.getInstance().openPointDetail(this);
                break;
            case R.id.tv_point_activity://积分活动
                ToastUtils.show(this, "敬请期待！");
                break;
        }
    }

    /**
     * Both loading hooks do nothing, so no indicator appears while the presenter works.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
