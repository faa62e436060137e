package cg.com.jumax.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.BrandScreenBean;

import com.a.a.g_2;

import java.util.HashMap;
import java.util.List;

/**
 * Rows are grouped by their index value, so the list is expected to be sorted with equal index
 * values next to each other.
 */
public class BrandScreenAdapter extends com.b.a.a.a.b_2<BrandScreenBean, com.b.a.a.a.c_2> {

    private HashMap<String, Integer> indexPositions;

    public BrandScreenAdapter(List<BrandScreenBean> mBrandBeanList) {
        super(R.layout.item_brand_screen, mBrandBeanList);
    }


    /**
     * Returns the first data position recorded for the index, or -1 when the index never occurs.
     * These positions count from 0 in j_3.
     */
    public int getPositionForIndex(String letter) {
        indexPositions = new HashMap<>();

        // Records, for each index value, the position of the first row in its run. If the same
        // index appears in two separate runs, the later run overwrites the earlier entry.
        for (int position = 0; position < j_3.size(); position++) {
            String index = j_3.get(position).getIndex();
            String currentLetter;
            String initialLetter;
            if (position >= 1) {
                initialLetter = j_3.get(position - 1).getIndex();
            } else {
                initialLetter = "";
            }
            currentLetter = index;
            // Is this the first letter?
            if (!TextUtils.equals(currentLetter, initialLetter)) {
                indexPositions.put(currentLetter, position);
            }
        }
        Integer i = (Integer) indexPositions.get(letter);
        if (i == null) {
            // not found
            return -1;
        } else {
            return i;
        }
    }

    @Override
    protected void a(com.b.a.a.a.c_2 helper, BrandScreenBean brandScreenBean) {
        int position = helper.d();
        // Nothing is bound when helper.d() is 0. Otherwise one is subtracted from helper.d()
        // before it indexes j_3.
        if (position > 0) {
            TextView tvLetter = helper.d(R.id.tv_letter);
            ImageView ivBrandImage = helper.d(R.id.iv_brand_image);
            TextView tvCnName = helper.d(R.id.tv_cn_name);
            position = position - 1;
            BrandScreenBean bean = j_3.get(position);
            tvCnName.setText(bean.getName());
            g_2.b(g)
                    .a(bean.getUrl())
                    .a(ivBrandImage);

            // The letter shows on the first row and on any row whose index differs from the row
            // before, so each run of equal index values gets exactly one header.
            if (position == 0) {
                //永远都会显示 第一个
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(bean.getIndex());
            } else {
                String currentLetter = j_3.get(position).getIndex();
                String initialLetter = j_3.get(position - 1).getIndex();
                // Is this the first letter?
                if (!initialLetter.equals(currentLetter)) {
                    // Yes, this is the first occurrence of the letter
                    tvLetter.setVisibility(View.VISIBLE);
                    tvLetter.setText(bean.getIndex());
                } else {
                    // No, this is not the first occurrence of the letter
                    tvLetter.setVisibility(View.GONE);
                }
            }

            helper.c(R.id.ll_item_view);
        }
    }

}
