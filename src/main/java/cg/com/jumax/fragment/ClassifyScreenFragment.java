/*
 * Shows a two-pane category picker: the left list holds top-level categories and the right list
 * holds the children of the selected one. initData creates the presenter and asks it to load the
 * categories. Results arrive through the ClassifyView callbacks, with showClassifyScreens filling
 * the left pane and showClassifyChildren filling the right. Picking a left row marks it selected
 * and hands its position to the presenter, and tapping a child opens search results for that
 * child's name.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.ClassifyScreenLeftAdapter;
import cg.com.jumax.adapter.ClassifyScreenRightAdapter;
import cg.com.jumax.bean.ClassifyScreenBean;
import cg.com.jumax.presenter2.ClassifyScreenPresenter;
import cg.com.jumax.view.ClassifyView;
import cg.com.jumax.response.ClassifyResp;
import cg.com.jumax.utils.ActivityNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassifyScreenFragment extends BaseFragment implements ClassifyScreenRightAdapter.OnChildClickListener, ClassifyView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    private ClassifyScreenLeftAdapter leftAdapter;
    private ClassifyScreenRightAdapter rightAdapter;
    /**
     * Both lists are handed to their adapters once in initViews, and the callbacks below change
     * the lists' contents rather than replacing the fields.
     */
    private List<ClassifyScreenBean> screenList = new ArrayList<>();
    List<ClassifyResp.DataBean.ChildrenBeanX> childList = new ArrayList<>();
    private ClassifyScreenPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify_screen;
    }

    @Override
    protected void initViews() {
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewLeft.setHasFixedSize(true);
        leftAdapter = new ClassifyScreenLeftAdapter(screenList);
        leftAdapter.setOnItemClickListener(this);
        recyclerViewLeft.setAdapter(leftAdapter);

        recyclerViewRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewRight.setHasFixedSize(true);
        rightAdapter = new ClassifyScreenRightAdapter(childList);
        rightAdapter.setOnChildClickListener(this);
        recyclerViewRight.setAdapter(rightAdapter);
    }

    @Override
    protected void initData() {
        presenter = new ClassifyScreenPresenter(this);
        presenter.loadClassifyScreen(0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Only the left list selects a category; the right list is refreshed by the presenter
        if (baseAdapter instanceof ClassifyScreenLeftAdapter) {
            // Clearing every flag first keeps exactly one left row selected.
            for (ClassifyScreenBean bean : screenList) {
                bean.setSelect(false);
            }
            screenList.get(position).setSelect(true);
            leftAdapter.notifyDataSetChanged();
            presenter.bindClassifyScreen(position);
        }
    }

    @Override
    public void onChildClick(View view, int groupPosition, int childPosition) {
        // groupPosition indexes childList and childPosition indexes that group's children; the
        // child's name becomes the search query.
        String name = childList.get(groupPosition).getChildren().get(childPosition).getName();
        ActivityNavigator.getInstance().openSearchResult(getActivity(), name);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showClassifyScreens(List<ClassifyScreenBean> classifyScreenBeans) {
        // Appends rather than replaces, so a second delivery would add its categories after the
        // existing ones.
        screenList.addAll(classifyScreenBeans);
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public void showClassifyChildren(List<ClassifyResp.DataBean.ChildrenBeanX> children) {
        // Clearing and refilling keeps the same list object that was given to rightAdapter, and
        // the scroll then shows each newly picked category from its first group.
        childList.clear();
        childList.addAll(children);
        rightAdapter.notifyDataSetChanged();
        recyclerViewRight.scrollToPosition(0);
    }
}
