package cg.com.jumax.adapter;

import android.content.Context;
import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.response.ClassifyResp;

import com.a.a.g_2;

import java.util.List;

/**
 * Images load through the context passed to the constructor, not the inherited g.
 */
public class ClassifyGoodAdapter extends com.b.a.a.a.b_2<ClassifyResp.DataBean.ChildrenBeanX.ChildrenBean,com.b.a.a.a.c_2>{
    Context context;

    public ClassifyGoodAdapter(Context context , List<ClassifyResp.DataBean.ChildrenBeanX.ChildrenBean> childBeansList) {
        super(R.layout.item_classify_screen_right_label, childBeansList);
        this.context = context;
    }

    @Override
    protected void a(com.b.a.a.a.c_2 helper, ClassifyResp.DataBean.ChildrenBeanX.ChildrenBean item) {
        helper.a(R.id.tv_good_name,item.getName());

        //加载图片
        ImageView iv = helper.d(R.id.iv_good_image);
        g_2.b(context)
                .a(item.getIcon())
                .a(iv);
    }

}
