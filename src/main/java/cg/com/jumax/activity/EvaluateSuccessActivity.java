/*
 * Lists the entries that EvaluatePresenter returns for the "WAIT_EVALUATE" filter, under a button
 * that opens the review detail screen. initView builds the adapter and the presenter, and initData
 * then uses that presenter, so initView must run first. The presenter reports back through the
 * EvaluateView callbacks, and only showEvaluates changes what is on screen.
 */
package cg.com.jumax.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.EvaluateListAdapter;
import cg.com.jumax.bean.EvaluateListBean;
import cg.com.jumax.presenter2.EvaluatePresenter;
import cg.com.jumax.view.EvaluateView;
import cg.com.jumax.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

// 评论成功页面
public class EvaluateSuccessActivity extends BaseActivity implements EvaluateView {

    @BindView(R.id.tv_btn_view)
    TextView mTextView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.evaluate_comment_more)
    TextView mEvaludateTextView;

    private EvaluateListAdapter adapter;
    private EvaluatePresenter presenter;
    /**
     * The adapter is built on this list. showEvaluates replaces the field and then passes the new
     * list to adapter.setNewData, so reassigning the field alone does not refresh the view.
     */
    private List<EvaluateListBean> evaluateList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_success;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, getString(R.string.evaluate_success_title));
        mTextView.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EvaluateListAdapter(evaluateList, false);
        mRecyclerView.setAdapter(adapter);

        presenter = new EvaluatePresenter(this);
    }

    @Override
    protected void initData() {
        presenter.loadEvaluates("WAIT_EVALUATE");
    }

    @Override
    public void showEvaluates(List<EvaluateListBean> evaluateListBeanList) {
        // A null or empty list changes nothing: the header text and the list keep their current
        // visibility, and the old rows stay.
        if (evaluateListBeanList != null) {
            if (evaluateListBeanList.size() > 0) {
                mEvaludateTextView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                evaluateList = evaluateListBeanList;
                adapter.setNewData(evaluateList);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEvaluateError(String message) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_view:
                // Opens the review detail screen and closes this one, so going back from the
                // detail screen does not return here.
                ActivityNavigator.getInstance().openEvaluateDetail((Activity) this);
                finish();
                break;
            default:
                break;
        }
        // BaseActivity also receives every click, after the case above has run.
        super.onClick(v);
    }

}
