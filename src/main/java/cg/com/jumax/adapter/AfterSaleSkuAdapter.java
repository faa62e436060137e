/*
 * Builds one row per SKU attribute group, with the group label as a title and one tappable chip
 * per attribute value in a FlowLayout. All rows share one map from label to the chip last tapped
 * under that label, so each group keeps at most one selected chip. Callers read that map through
 * getSelectedViews().
 */
package cg.com.jumax.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.AfterSaleSkuBean;
import cg.com.jumax.widgets.FlowLayout;

import java.util.LinkedHashMap;
import java.util.List;

public class AfterSaleSkuAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AfterSaleSkuBean.Sku, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Keyed by attribute label, so two rows with the same label share one selection slot.
     * Re-selecting under a label replaces the value but keeps that label's first insertion order.
     */
    private LinkedHashMap<String, TextView> selectedViews = new LinkedHashMap<>();

    public AfterSaleSkuAdapter(List<AfterSaleSkuBean.Sku> data, Context context) {
        super(R.layout.item_after_sale_sku, data);
        this.mContext = context;
    }


    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, AfterSaleSkuBean.Sku item) {
        final String attrLabel = item.getAttrLabel();
        helper.setText(R.id.sku_title, attrLabel);

        List<AfterSaleSkuBean.Sku.SkuAttr> skuAttrs = item.getSkuAttrList();
        ((FlowLayout) helper.getView(R.id.sku_attrs)).removeAllViews();
        for (AfterSaleSkuBean.Sku.SkuAttr attr : skuAttrs) {
            FlowLayout flowLayout = helper.getView(R.id.sku_attrs);
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flow_dialog, flowLayout, false);
            textView.setText(attr.getAttrValue());
            flowLayout.addView(textView);
            textView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chip tapped before under this label is deselected first, so only the
                    // newest tap stays selected.
                    if (selectedViews.get(attrLabel) != null) {
                        selectedViews.get(attrLabel).setSelected(false);
                    }
                    TextView textView1 = (TextView) view;
                    selectedViews.put(attrLabel, textView1);
                    view.setSelected(true);
                }
            });
        }
    }

    /**
     * Returns the live map itself, so later taps change what the caller holds.
     */
    public LinkedHashMap<String, TextView> getSelectedViews() {
        return selectedViews;
    }
}
