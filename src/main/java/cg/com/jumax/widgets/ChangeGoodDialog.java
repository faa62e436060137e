/*
 * Builds a bottom-anchored DialogFragment in code: a title, a RecyclerView whose
 * AfterSaleSkuAdapter shows the sku labels and hands back the selected chips as a map keyed by
 * label, and a confirm bar. onCreateView parses the bean into a field that confirmSelection reads
 * later, so confirm checks against the same bean the list shows. Confirm first requires a chip for
 * each label. It then takes the first goods sku whose attribute values equal the chosen chips'
 * texts, reports it and dismisses; if none matches, it shows a toast.
 */
package cg.com.jumax.widgets;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import cg.com.jumax.adapter.AfterSaleSkuAdapter;
import cg.com.jumax.bean.AfterSaleSkuBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 换货选择规格: shows the argument "skuBean" (JSON of AfterSaleSkuBean) as one row of attribute
 * chips per label. Confirm needs one chip per label; the goods sku whose attributes all equal the
 * chosen ones is reported to the activity, which must implement OnSelectionListener.
 */
public class ChangeGoodDialog extends DialogFragment {
    private AfterSaleSkuBean skuBean;
    private AfterSaleSkuAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments or a missing key leave json null, and the dialog then shows an empty
        // list instead of failing.
        String json = getArguments() == null ? null : getArguments().getString("skuBean");
        skuBean = json == null ? null : new Gson().fromJson(json, AfterSaleSkuBean.class);
        if (skuBean == null) {
            // The empty bean lets the later getSkuList and getGoodsSkuList calls run without a
            // null check on the bean.
            skuBean = new AfterSaleSkuBean();
        }
        // The adapter gets an empty list, never null, when the bean has no labels.
        List<AfterSaleSkuBean.Sku> skuList = skuBean.getSkuList() == null
                ? new ArrayList<AfterSaleSkuBean.Sku>() : skuBean.getSkuList();

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 15 dp of side padding, shared by the title and the list.
        int padding = dp(15);

        TextView title = new TextView(getActivity());
        title.setText("选择商品规格");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AfterSaleSkuAdapter(skuList, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(padding, 0, padding, 0);
        // Height 0 with weight 1 makes the list take all the space left between the title and the
        // 48 dp confirm bar.
        root.addView(recyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        TextView confirm = new TextView(getActivity());
        confirm.setText("确定");
        confirm.setTextColor(Color.WHITE);
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirm.setGravity(Gravity.CENTER);
        confirm.setBackgroundColor(Color.parseColor("#FFB000"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog and its window are checked for null before use. The window then spans the full
        // width at 60% of the screen height, for example 1152 px on a 1920 px screen, and sits at
        // the bottom.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDisplayMetrics().heightPixels * 0.6f));
        }
    }

    private void confirmSelection() {
        // get returns null for a label with no chip chosen, whether the label is absent from the
        // map or mapped to null.
        LinkedHashMap<String, TextView> selected = adapter.getSelectedViews();
        if (skuBean.getSkuList() != null) {
            for (AfterSaleSkuBean.Sku sku : skuBean.getSkuList()) {
                // The first label without a chip stops confirmation, with a toast that names that
                // label.
                if (selected.get(sku.getAttrLabel()) == null) {
                    Toast.makeText(getActivity(), "请选择" + sku.getAttrLabel(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // The goods skus are tried in list order, and the first match wins.
        if (skuBean.getGoodsSkuList() != null) {
            for (AfterSaleSkuBean.GoodsSku goodsSku : skuBean.getGoodsSkuList()) {
                if (matches(goodsSku, selected)) {
                    // If the activity does not implement the listener, the dialog still dismisses
                    // but reports nothing.
                    if (getActivity() instanceof OnSelectionListener) {
                        ((OnSelectionListener) getActivity()).onSelected(goodsSku.getTitle(),
                                goodsSku.getGoodsSkuId());
                    }
                    dismiss();
                    return;
                }
            }
        }
        // Reached when every label has a chip but no goods sku matches, or when the goods sku list
        // is null.
        Toast.makeText(getActivity(), "没有该规格的商品", Toast.LENGTH_SHORT).show();
    }

    /**
     * True when every attribute of the goods sku has a chip of its label selected with its value.
     */
    private static boolean matches(AfterSaleSkuBean.GoodsSku goodsSku, LinkedHashMap<String, TextView> selected) {
        List<AfterSaleSkuBean.GoodsSku.GoodsSkuAttr> attrs = goodsSku.getGoodsSkuAttrList();
        // A goods sku with no attributes never matches, even though the label check in
        // confirmSelection may have passed.
        if (attrs == null || attrs.isEmpty()) {
            return false;
        }
        for (AfterSaleSkuBean.GoodsSku.GoodsSkuAttr attr : attrs) {
            // The chip's displayed text is compared, so it must equal the attribute value exactly.
            // Chips chosen for labels this goods sku lacks are ignored. Chosen {颜色: 红, 尺码: L}
            // matches a sku with 颜色=红 and 尺码=L, but not one with 尺码=M.
            TextView chip = selected.get(attr.getAttrLabel());
            if (chip == null || !chip.getText().toString().equals(attr.getAttrValue())) {
                return false;
            }
        }
        return true;
    }

    private int dp(int value) {
        // dp(48) at density 3 gives 144 + 0.5, which is cast down to 144 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Found on the host activity by an instanceof check; it is never set on the dialog directly.
     */
    public interface OnSelectionListener {
        /**
         * skuInfo is the chosen goods sku's title.
         */
        void onSelected(String skuInfo, long goodsSkuId);
    }
}
