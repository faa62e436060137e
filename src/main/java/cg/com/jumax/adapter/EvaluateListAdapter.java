package cg.com.jumax.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.EvaluateListBean;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ImageLoader;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

/**
 * Lists ordered goods for evaluation. keepOpen decides whether this screen finishes after the
 * add-evaluation screen opens.
 */
public class EvaluateListAdapter extends b_2<EvaluateListBean, c_2> {
    //默认点击加号keepOpen是true
    private boolean keepOpen = true;

    public EvaluateListAdapter(List<EvaluateListBean> data) {
        super(R.layout.item_evaluate_list, data);
    }

    /**
     * Passing false makes tapping add close this list.
     */
    public EvaluateListAdapter(List<EvaluateListBean> data, boolean keepOpen) {
        super(R.layout.item_evaluate_list, data);
        this.keepOpen = keepOpen;
    }

    @Override
    protected void a(c_2 helper, final EvaluateListBean bean) {
        helper.a(R.id.tv_good_name, bean.getGoodsName());
        ImageView itemView = helper.d(R.id.iv_good_image);
        ImageLoader.display(g, bean.getMediaUrl(), itemView);
        helper.a(R.id.tv_good_discrap, String.format(g.getString(R.string.order_goods_desc), bean.getGoodsCount(),
                bean.getTitle().replace(";", " ").replace(" : ", ":")));
        // Only "EVALUATED" items open goods detail on tap. Every other status gets the add handler
        // on tv_btn_add instead.
        if (bean.getEvaluateStatus().equals("EVALUATED")) {  //已评价
            helper.c(R.id.tv_btn_add, false);
            helper.d(R.id.tv_btn_add).setOnClickListener(null);
            helper.d(R.id.evaluate_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast requires g to be an Activity.
                    ActivityNavigator.getInstance().openGoodDetail((Activity) g, bean.getGoodsName(), bean.getGoodsId());
                }
            });
        } else {
            helper.d(R.id.evaluate_item).setOnClickListener(null);
            helper.c(R.id.tv_btn_add, true);
            helper.d(R.id.tv_btn_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.getInstance().openEvaluateAdd((Activity) g, bean);
                    // Finishing after the new screen starts means back skips this list.
                    if (!keepOpen)
                        ((Activity) g).finish();
                }
            });
        }
    }
}
