/*
 * Binds each group-buying row: it loads the cover, passes the item's time to the countdown view
 * and gives the row's ViewPager a new GoodsPagerAdapter over the item's goods pages. Each page is
 * built on demand as a three-column GridLayout with one cell per good. A cell shows the image,
 * name, both prices and an optional discount tag, and a click opens the detail screen with the
 * adapter's type. Pages go straight into the pager container, and the grid itself is the page key.
 */
package cg.com.jumax.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ActivityDiscountRespsBean;
import cg.com.jumax.bean.ActivityGoodsInfosBean;
import cg.com.jumax.bean.GroupBuyingBean;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ImageLoader;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.widgets.CountDownView.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One row per group-buying activity: its cover, a countdown of the activity's length, and its goods
 * in pages of up to six, three to a line. A tap on a good opens the group-buying detail with the
 * type given here (0 group-on, 1 spell-order).
 */
public class GroupBuyingAdapter extends BaseQuickAdapter<GroupBuyingBean, BaseViewHolder> {

    /**
     * Has to be an Activity, because a good's click casts it to one.
     */
    private Context context;
    private int type;

    public GroupBuyingAdapter(Context context, int type, List<GroupBuyingBean> data) {
        super(R.layout.item_group_buying, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyingBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageLoader.display(context, item.getGoodsCover(), ivCover);
        CountdownView countdownView = helper.getView(R.id.cv_countdownView);
        countdownView.a(item.getTime());
        ViewPager viewPager = helper.getView(R.id.view_pager);
        // A fresh adapter on every bind, so a recycled row never keeps the previous item's pages.
        viewPager.setAdapter(new GoodsPagerAdapter(item.getGoodsPages()));
    }

    /**
     * One page per GoodsPagesBean, its goods laid out three to a line.
     */
    class GoodsPagerAdapter extends PagerAdapter {

        private List<GroupBuyingBean.GoodsPagesBean> pages;

        GoodsPagerAdapter(List<GroupBuyingBean.GoodsPagesBean> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            // A null page list gives an empty pager instead of a failure.
            return pages == null ? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The grid returned by instantiateItem is both the page view and its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridLayout grid = new GridLayout(context);
            // Rows grow as cells are added: five goods fill one row of three and one of two.
            grid.setColumnCount(3);
            for (final ActivityGoodsInfosBean good : pages.get(position).getGoods()) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_group_buying_good, grid, false);
                ImageLoader.display(context, good.getCoverImage(), (ImageView) view.findViewById(R.id.iv_good_image));
                ((TextView) view.findViewById(R.id.tv_good_name)).setText(good.getGoodsName());
                ((TextView) view.findViewById(R.id.tv_good_price)).setText("¥" + StringUtils.formatAmount(good.getPrice()));
                ((TextView) view.findViewById(R.id.tv_tag_price)).setText("¥" + StringUtils.formatAmount(good.getOriginPrice()));
                // The tier the goods' existing quantity has reached, or none.
                ActivityDiscountRespsBean discount = good.getActivityDiscountRespsBean();
                TextView tvDiscount = (TextView) view.findViewById(R.id.tv_discount);
                if (discount != null) {
                    // With fullValue 3 and discountValue 8 this shows "满3件 8折".
                    tvDiscount.setText("满" + discount.fullValue + "件 " + discount.discountValue + "折");
                } else {
                    // Each cell is freshly inflated, so the tag needs no matching setVisibility in
                    // the other branch.
                    tvDiscount.setVisibility(View.GONE);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // good is final, so each listener opens the good of its own cell.
                        ActivityNavigator.getInstance().openGroupBuyingDetail((Activity) context, good.getGoodsId(), good.getActivityId(), type);
                    }
                });
                // Column weight 1 with width 0 splits the grid width equally among the three
                // columns, so the cells keep the same size whatever their text.
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                grid.addView(view, params);
            }
            // The page is added to the container here, and destroyItem removes the same view.
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
