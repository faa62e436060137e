/*
 * Lists search-suggestion goods. Each row shows the goods name, an item click target, a swipe
 * delete target and a FlowLayout that holds a tag built from the category name. Tapping the tag
 * opens the search result page through ActivityNavigator. Tapping the row's tv_delete view removes
 * that row from the adapter. The context handed in is cast to Activity for navigation, so it has
 * to be an Activity.
 */
package cg.com.jumax.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.SearchGoodsBean;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.widgets.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchAssociateAdapter extends BaseQuickAdapter<SearchGoodsBean.ItemsBean, BaseViewHolder> {
    Context context;
    List<SearchGoodsBean.ItemsBean> items = new ArrayList<>();

    public SearchAssociateAdapter(Context context, List<SearchGoodsBean.ItemsBean> data) {
        super(R.layout.item_search_associate, data);
        this.context = context;
    }

    private void addCategoryTags(FlowLayout flowLayout, SearchGoodsBean.ItemsBean item) {
        // The array always has exactly one element, so the loop inflates a single tag per row.
        String[] array = new String[]{item.getCategoryName()};
        // Clearing first stops tags from an earlier bind of a recycled row piling up.
        flowLayout.removeAllViews();

        for (int i = 0; i < array.length; i++) {
            // Inflating against the FlowLayout with attachToRoot false gives the tag layout params
            // from that parent, and it is then added exactly once by addView.
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_flow_search_associate, flowLayout, false);
            tv.setText(array[i]);
            flowLayout.addView(tv);

            //添加联想item点击事件
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the context is not an Activity, this cast throws ClassCastException at
                    // click time.
                    ActivityNavigator.getInstance().openSearchResult((Activity) context,null);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set after super has bound the row, so it replaces any delete listener left from an
        // earlier bind of this holder; remove uses the position passed to this bind.
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remove(position);
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder helper, SearchGoodsBean.ItemsBean item) {

        //设置item点击事件
        helper.addOnClickListener(R.id.layout_search_associate_item);
        //设置左滑删除item点击事件
        helper.addOnClickListener(R.id.layout_delete);

        helper.setText(R.id.tv_name, item.getGoodsName());
        //根据联想词添加标签
        FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.flow_layout_tag);
        // Rows with a null or empty category get no tag.
        if (!TextUtils.isEmpty(item.getCategoryName())) {
            addCategoryTags(flowLayout, item);
        } else {
            flowLayout.removeAllViews();
        }

    }
}
