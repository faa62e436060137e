package cg.com.jumax.adapter;

import android.content.Context;
import android.util.Log;

import cg.com.jumax.R;
import cg.com.jumax.bean.ScreenLabelBean;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class ScreenLabelAdapter extends b_2<ScreenLabelBean, c_2> {
    Context context;
    /**
     * Separate from the caller's list: refreshLabels clears and refills this list, never the one
     * passed in.
     */
    List<ScreenLabelBean> labels = new ArrayList<>();

    public ScreenLabelAdapter(Context context, List<ScreenLabelBean> data) {
        super(R.layout.item_search_screen_label, data);
        this.context = context;

    }

    @Override
    protected void a(c_2 helper, ScreenLabelBean item) {
        //设置分类标签属性
        helper.a(R.id.tv_label, item.getLabel());

        if (item.isSelect()) {
            helper.d(R.id.tv_label).setSelected(true);
        } else {
            helper.d(R.id.tv_label).setSelected(false);
        }
    }

    //刷新针对本adapter 对屏幕标签刷新
    public void refreshLabels(boolean isFold, List<ScreenLabelBean> lables) {
        // Null or empty input returns early and leaves the shown labels unchanged.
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

        a(labels);
    }
}
