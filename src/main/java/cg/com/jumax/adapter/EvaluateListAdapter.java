/*
 * Lists ordered goods that are awaiting evaluation or already evaluated, one row each with name,
 * image and quantity-plus-spec text. An evaluated row opens the goods detail when tapped. Any
 * other row shows an add button that opens the evaluate screen for that bean, and then closes the
 * current activity when keepOpen is false. Both click paths cast mContext to Activity for
 * ActivityNavigator.
 */
package cg.com.jumax.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.EvaluateListBean;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluateListAdapter extends BaseQuickAdapter<EvaluateListBean, BaseViewHolder> {
    //默认点击加号keepOpen是true
    private boolean keepOpen = true;

    public EvaluateListAdapter(List<EvaluateListBean> data) {
        super(R.layout.item_evaluate_list, data);
    }

    public EvaluateListAdapter(List<EvaluateListBean> data, boolean keepOpen) {
        super(R.layout.item_evaluate_list, data);
        this.keepOpen = keepOpen;
    }

    @Override
    protected void convert(BaseViewHolder helper, final EvaluateListBean bean) {
        helper.setText(R.id.tv_good_name, bean.getGoodsName());
        ImageView itemView = helper.getView(R.id.iv_good_image);
        ImageLoader.display(mContext, bean.getMediaUrl(), itemView);
        // The spec title has semicolons turned into spaces and " : " into ":", so "color :
        // red;size : L" becomes "color:red size:L"; that text and the count then fill
        // order_goods_desc.
        helper.setText(R.id.tv_good_discrap, String.format(mContext.getString(R.string.order_goods_desc), bean.getGoodsCount(),
                bean.getTitle().replace(";", " ").replace(" : ", ":")));
        // getEvaluateStatus must be non-null, and only the exact value EVALUATED counts as done.
        // Each branch clears the listener the other branch sets, since a recycled holder may still
        // carry it.
        if (bean.getEvaluateStatus().equals("EVALUATED")) {  //已评价
            helper.setVisible(R.id.tv_btn_add, false);
            helper.getView(R.id.tv_btn_add).setOnClickListener(null);
            helper.getView(R.id.evaluate_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast requires mContext to be an Activity.
                    ActivityNavigator.getInstance().openGoodDetail((Activity) mContext, bean.getGoodsName(), bean.getGoodsId());
                }
            });
        } else {
            helper.getView(R.id.evaluate_item).setOnClickListener(null);
            helper.setVisible(R.id.tv_btn_add, true);
            helper.getView(R.id.tv_btn_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.getInstance().openEvaluateAdd((Activity) mContext, bean);
                    if (!keepOpen)
                        ((Activity) mContext).finish();
                }
            });
        }
    }
}
