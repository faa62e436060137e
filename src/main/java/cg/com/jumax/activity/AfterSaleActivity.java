/*
 * Shows the user's after-sale requests and a side drawer of date-range filter labels. initData
 * requests the refund page once, adds any returned items to orders and refreshes the adapter. It
 * then adds six labels, with only the first one selected. The labels act as single choice: tapping
 * one clears all and selects it, and reset or ensure clears them all. Touching the drawer layout
 * hides the soft keyboard. Tapping a request's detail button opens that request's detail page.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.AfterSaleAdapter;
import cg.com.jumax.adapter.ScreenLabelAdapter;
import cg.com.jumax.bean.AfterSaleBean;
import cg.com.jumax.bean.AfterSaleListBean;
import cg.com.jumax.bean.ScreenLabelBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.ActivityNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后页面
 */
public class AfterSaleActivity extends BaseActivity implements View.OnTouchListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_drawer_content)
    LinearLayout llDrawerContent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view_label)
    RecyclerView recyclerViewLabel;

    private AfterSaleAdapter adapter;
    /**
     * Both lists are given to their adapters in initView and then changed in place, so the
     * adapters always see the current contents.
     */
    private List<AfterSaleBean> orders = new ArrayList<>();
    private List<ScreenLabelBean> labels = new ArrayList<>();
    private ScreenLabelAdapter labelAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, getString(R.string.exchange_a_purchase));
        etSearch.setHint(getString(R.string.after_sale_search_hint));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new AfterSaleAdapter(orders);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Registers an empty-state view for the adapter, with the icon and the "no orders" text,
        // for when the list has no rows.
        showEmptyView(adapter, R.drawable.icon_empty, "暂无订单",0,null);
        initFilterLabels();

        // Focusing the drawer layout takes focus away from the search box at startup. The touch
        // listener then hides the keyboard on every touch that reaches the drawer layout.
        drawerLayout.setFocusable(true);
        drawerLayout.setFocusableInTouchMode(true);
        drawerLayout.requestFocus();
        drawerLayout.setOnTouchListener(this);
    }

    private void initFilterLabels() {
        tvName.setText(getString(R.string.create_order_time));
        recyclerViewLabel.setLayoutManager(new GridLayoutManager(this, 2));
        labelAdapter = new ScreenLabelAdapter(this, labels);
        recyclerViewLabel.setAdapter(labelAdapter);
        // Label clicks arrive through the OnItemClickListener callback, which checks the adapter type before
        // changing labels.
        labelAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Sends no paging or filter parameters, so the selected labels and the search text do not
        // affect this request.
        new RetrofitClient.Builder(ApiUrls.refundPage)
                .build().get(new ResponseCallback<AfterSaleListBean>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(AfterSaleActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(AfterSaleListBean response) {
                // A response without an items list leaves orders and the adapter unchanged. Items
                // are added after any already present.
                if (response.getItems() != null) {
                    for (AfterSaleBean bean : response.getItems()) {
                        orders.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Labels in order: all (selected), within one month, one to three months, three to six
        // months, six months to one year, and over one year.
        ScreenLabelBean all = new ScreenLabelBean();
        all.setSelect(true);
        all.setLabel("全部");
        labels.add(all);

        ScreenLabelBean month = new ScreenLabelBean();
        month.setSelect(false);
        month.setLabel("一个月内");
        labels.add(month);

        ScreenLabelBean oneThreeMonth = new ScreenLabelBean();
        oneThreeMonth.setSelect(false);
        oneThreeMonth.setLabel("一个月至三个月");
        labels.add(oneThreeMonth);

        ScreenLabelBean threeSixMonth = new ScreenLabelBean();
        threeSixMonth.setSelect(false);
        threeSixMonth.setLabel("三个月至六个月");
        labels.add(threeSixMonth);

        ScreenLabelBean sixYear = new ScreenLabelBean();
        sixYear.setSelect(false);
        sixYear.setLabel("六个月至一年");
        labels.add(sixYear);

        ScreenLabelBean overYear = new ScreenLabelBean();
        overYear.setSelect(false);
        overYear.setLabel("一年以上");
        labels.add(overYear);
    }

    @OnClick({R.id.iv_screen, R.id.btn_ensure, R.id.btn_reset})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                resetLabels();
                break;
            case R.id.btn_ensure:
                drawerLayout.closeDrawers();
                resetLabels();
                break;
            case R.id.iv_screen:
                drawerLayout.openDrawer(llDrawerContent);
                break;
        }
        super.onClick(v);
    }

    /**
     * Leaves no label selected. Callers that want one selected must set it afterwards.
     */
    private void resetLabels() {
        for (ScreenLabelBean bean : labels) {
            bean.setSelect(false);
        }
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Returns false so the touch is not consumed and the views below still receive it.
        imm.hideSoftInputFromWindow(drawerLayout.getWindowToken(), 0); //强制隐藏键盘
        return false;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The position indexes orders, the list the adapter was built with.
        AfterSaleBean bean = orders.get(position);
        switch (view.getId()) {
            case R.id.tv_check_detail: {
                ActivityNavigator.getInstance().openApplyDetail(this, bean);
                break;
            }
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Only label clicks are handled, since the orders adapter registers no item-click
        // listener. Because resetLabels has just cleared all flags, the toggle always ends in
        // true. For example, with label 2 selected, tapping label 2 clears it and then sets it
        // again, so exactly one label stays selected after any tap.
        if (adapter instanceof ScreenLabelAdapter) {
            resetLabels();
            labels.get(position).setSelect(!labels.get(position).isSelect());
            labelAdapter.notifyDataSetChanged();
        }
    }
}
