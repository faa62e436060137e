/*
 * Shows the activities list: a back-arrow top bar with the activities title and empty right text,
 * over a vertical RecyclerView filled by a SpecialOfferAdapter. The list is built entirely in
 * initView, and initData adds nothing.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.SpecialOfferAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表页面
 */
public class ActivitiesActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SpecialOfferAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activities;
    }

    @Override
    protected void initView() {
        setTopBarWithRightText(R.mipmap.ic_back, getString(R.string.activities), "");

        // The adapter receives the integers 0, 1 and 2, so the list always has exactly three rows
        // and depends on no request.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(i);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new SpecialOfferAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }
}
