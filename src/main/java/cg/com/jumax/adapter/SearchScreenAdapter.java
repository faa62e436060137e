package cg.com.jumax.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cg.com.jumax.R;
import cg.com.jumax.bean.ScreenBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one filter group per ScreenBean. Each group has a title, an "all" toggle with a fold arrow
 * icon, and a nested three-column grid of labels driven by a new ScreenLabelAdapter. A label tap
 * flips that label's select flag in the ScreenBean's list and redraws this outer adapter. That
 * rebinds the group and builds a fresh inner adapter from the updated flags. Clicks on ll_all are
 * only registered here, for the outer item-child listener; the fold state is read from the bean.
 */
public class SearchScreenAdapter extends BaseQuickAdapter<ScreenBean, BaseViewHolder> {
    Context context;
    List<ScreenBean> screens = new ArrayList<>();

    public SearchScreenAdapter(Context context, List<ScreenBean> data) {
        super(R.layout.item_search_screen, data);
        this.context = context;
        this.screens = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ScreenBean screen) {
        //设置筛选类别标题
        holder.setText(R.id.tv_name, screen.getTitle());
        holder.addOnClickListener(R.id.ll_all);

        // Groups with three or fewer labels hide the toggle, because the folded view already shows
        // up to three labels.
        if (screen.getLableList().size() <= 3) {
            holder.getView(R.id.ll_all).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_all).setVisibility(View.VISIBLE);
        }

        boolean isFold = screen.isFold();
        // The icon follows the bean's fold flag; the drawable names are used as they stand.
        if (isFold) {
            holder.setImageResource(R.id.iv_all, R.drawable.btn_shangyi_pre);
        } else {
            holder.setImageResource(R.id.iv_all, R.drawable.btn_xiala_pre);
        }

        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view_label);
        // The layout manager and inner adapter are recreated on every bind, so nothing from a
        // recycled row's inner list carries over.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        final ScreenLabelAdapter labelAdapter = new ScreenLabelAdapter(context, screen.getLableList());
        recyclerView.setAdapter(labelAdapter);

        //设置或者不展开几行数据
        labelAdapter.refreshLabels(isFold, screen.getLableList());

        //为每个分类标签添加点击监听
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the flag, so a second tap on the same label deselects it; the change
                // lives in the ScreenBean's list, which the next bind reads.
                screen.getLableList().get(position).setSelect(!screen.getLableList().get(position).isSelect());
                SearchScreenAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
