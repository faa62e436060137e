/*
 * Binds each second-level category child into a cell, setting its name text and loading its icon
 * into the cell image with Glide.
 */
package cg.com.jumax.adapter;

import android.content.Context;
import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.response.ClassifyResp;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Images load through the context passed to the constructor, not the inherited mContext.
 */
public class ClassifyGoodAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ClassifyResp.DataBean.ChildrenBeanX.ChildrenBean,com.chad.library.adapter.base.BaseViewHolder>{
    Context context;

    public ClassifyGoodAdapter(Context context , List<ClassifyResp.DataBean.ChildrenBeanX.ChildrenBean> childBeansList) {
        super(R.layout.item_classify_screen_right_label, childBeansList);
        this.context = context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ClassifyResp.DataBean.ChildrenBeanX.ChildrenBean item) {
        helper.setText(R.id.tv_good_name,item.getName());

        //加载图片
        ImageView iv = helper.getView(R.id.iv_good_image);
        // Glide ties the request to the target view, so a recycled cell's earlier load is replaced
        // by this one.
        Glide.with(context)
                .load(item.getIcon())
                .into(iv);
    }

}
