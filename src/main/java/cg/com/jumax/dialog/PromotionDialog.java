/*
 * Shows a list of promotion entries in a top-bar dialog whose right icon closes it. initData adds
 * to the same list the adapter holds and then calls adapter.notifyDataSetChanged, so it needs
 * initView to have created the adapter first.
 */
package cg.com.jumax.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.PromotionAdapter;

import java.util.ArrayList;
import java.util.List;

public class PromotionDialog extends TopBarDialogFragment {

    @BindView(R.id.recycle_promotion)
    RecyclerView recycleView;

    PromotionAdapter adapter;

    private List promotions = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_promotion;
    }

    @Override
    protected void initView() {
        setTopBar(0,getString(R.string.detail_promotion),R.drawable.btn_del_pre);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setHasFixedSize(true);
        adapter=new PromotionAdapter(promotions);
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Two empty strings give two rows; the adapter decides how an empty entry is drawn.
        promotions.add("");
        promotions.add("");
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRightIconClick(View emptyView) {
        dismiss();
    }
}
