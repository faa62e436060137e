package cg.com.jumax.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.BrandScreenBean;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

/**
 * Rows are grouped by their index value, so the list is expected to be sorted with equal index
 * values next to each other.
 */
public class BrandScreenAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BrandScreenBean, com.chad.library.adapter.base.BaseViewHolder> {

    private HashMap<String, Integer> indexPositions;

    public BrandScreenAdapter(List<BrandScreenBean> mBrandBeanList) {
        super(R.layout.item_brand_screen, mBrandBeanList);
    }


    /**
     * Returns the first data position recorded for the index, or -1 when the index never occurs.
     * These positions count from 0 in mData.
     */
    public int getPositionForIndex(String letter) {
        indexPositions = new HashMap<>();

        // Records, for each index value, the position of the first row in its run. If the same
        // index appears in two separate runs, the later run overwrites the earlier entry.
        for (int position = 0; position < mData.size(); position++) {
            String index = mData.get(position).getIndex();
            String currentLetter;
            String initialLetter;
            if (position >= 1) {
                initialLetter = mData.get(position - 1).getIndex();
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
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, BrandScreenBean brandScreenBean) {
        int position = helper.getLayoutPosition();
        // Nothing is bound when helper.getLayoutPosition() is 0. Otherwise one is subtracted from
        // helper.getLayoutPosition() before it indexes mData.
        if (position > 0) {
            TextView tvLetter = helper.getView(R.id.tv_letter);
            ImageView ivBrandImage = helper.getView(R.id.iv_brand_image);
            TextView tvCnName = helper.getView(R.id.tv_cn_name);
            position = position - 1;
            BrandScreenBean bean = mData.get(position);
            tvCnName.setText(bean.getName());
            Glide.with(mContext)
                    .load(bean.getUrl())
                    .into(ivBrandImage);

            // The letter shows on the first row and on any row whose index differs from the row
            // before, so each run of equal index values gets exactly one header.
            if (position == 0) {
                //永远都会显示 第一个
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(bean.getIndex());
            } else {
                String currentLetter = mData.get(position).getIndex();
                String initialLetter = mData.get(position - 1).getIndex();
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

            helper.addOnClickListener(R.id.ll_item_view);
        }
    }

}
