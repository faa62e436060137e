package cg.com.jumax.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cg.com.jumax.R;
import cg.com.jumax.response.ClassifyResp;

import java.util.List;

public class ClassifyScreenRightAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ClassifyResp.DataBean.ChildrenBeanX,com.chad.library.adapter.base.BaseViewHolder>{
    private OnChildClickListener onChildClickListener;


    public void setOnChildClickListener(OnChildClickListener listener){
        onChildClickListener = listener;
    }

    public ClassifyScreenRightAdapter(List<ClassifyResp.DataBean.ChildrenBeanX> data) {
        super(R.layout.item_classify_screen_right,data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ClassifyResp.DataBean.ChildrenBeanX item) {
        helper.setText(R.id.tv_tag,item.getName());

        List<ClassifyResp.DataBean.ChildrenBeanX.ChildrenBean> childrenBeans = item.getChildren();
        RecyclerView child_recycler = helper.getView(R.id.recycler_view);
        //把GridLayout设置为3列
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        child_recycler.setLayoutManager(manager);
        //设置RecyclerView 每个Item显示的内容的大小不变
        child_recycler.setHasFixedSize(true);


        //实例化二级分类的Adapter
        ClassifyGoodAdapter childAdapter = new ClassifyGoodAdapter(mContext,childrenBeans);
        // A new three-column grid manager and child adapter are created on every bind of a parent
        // row.
        child_recycler.setAdapter(childAdapter);
        // helper.getLayoutPosition() is read when the click happens, not at bind time. onChildClickListener must
        // be set before any tap, because it is called without a null check.
        childAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            /**
             * 二级 Item 点击事件
             */
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                onChildClickListener.onChildClick(view,helper.getLayoutPosition(),position);
            }
        });
    }


    /**
     * parent_position carries helper.getLayoutPosition() of the outer row's holder, and childPosition carries the
     * tapped position in that row's child grid.
     */
    public interface OnChildClickListener{
        void onChildClick(View view,int parent_position,int childPosition);
    }


}
