/*
 * Shows filter labels as selectable text views. refreshLabels rebuilds a private working list from
 * a source list, keeping either all labels or only the first three. It then appends that list to
 * the adapter's data with addData.
 */
package cg.com.jumax.adapter;

import android.content.Context;
import android.util.Log;

import cg.com.jumax.R;
import cg.com.jumax.bean.ScreenLabelBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScreenLabelAdapter extends BaseQuickAdapter<ScreenLabelBean, BaseViewHolder> {
    Context context;
    /**
     * Working list that each refreshLabels call clears and refills; it is a separate object from
     * the list given to the constructor.
     */
    List<ScreenLabelBean> labels = new ArrayList<>();

    public ScreenLabelAdapter(Context context, List<ScreenLabelBean> data) {
        super(R.layout.item_search_screen_label, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenLabelBean item) {
        //设置分类标签属性
        helper.setText(R.id.tv_label, item.getLabel());

        // The select flag is applied both ways so recycled label views drop an earlier selection.
        if (item.isSelect()) {
            helper.getView(R.id.tv_label).setSelected(true);
        } else {
            helper.getView(R.id.tv_label).setSelected(false);
        }
    }

    //刷新针对本adapter 对屏幕标签刷新
    public void refreshLabels(boolean isFold, List<ScreenLabelBean> lables) {
        // Null or empty input returns at once, leaving both the working list and the adapter data
        // untouched.
        if (lables == null || lables.size() == 0) return;

        Log.e("---", "===1==" + lables.size() + "  " + labels.size());

        labels.clear();

        Log.e("---", "===2==" + lables.size() + "  " + labels.size());

        //mark:代表所有标签皆展示 没有折叠  false代表已经折叠 收起标签
        if (isFold) {
            labels.addAll(lables);
        } else {
            //折叠时最多展示前三个标签
            for (int i = 0; i < Math.min(3, lables.size()); i++) {
                labels.add(lables.get(i));
            }
        }

        // addData appends the selection after whatever data the adapter already holds and notifies
        // the list of the insert.
        addData(labels);
    }
}
