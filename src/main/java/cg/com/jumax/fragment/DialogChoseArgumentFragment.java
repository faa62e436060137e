/*
 * Shows a product's image, name and price, lets the user pick one colour and one size, and reports
 * the matching SKU id. populateOptions builds a button for each colour and each size from the
 * product's attribute groups. A colour click clears the size and rebuilds the size row through
 * loadSizesForColor, using only the SKUs with that colour. A size click in that row calls
 * updateSelectedSku to find the SKU whose two attribute values equal the selection. The next-step
 * button posts that id on EventBus only once both a colour and a size are set.
 */
package cg.com.jumax.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.GoodDetailBean;
import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.utils.RoundCornerTransformation;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.BaseDialog;
import cg.com.jumax.widgets.FlowLayout;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DialogChoseArgumentFragment extends BaseFragment {
    BaseDialog contentView;
    @BindView(R.id.flow_layout_color)
    FlowLayout flowlayoutColor;
    @BindView(R.id.flow_layout_size)
    FlowLayout flowlayoutSize;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_sell_price)
    TextView tvSellPrice;
    /**
     * Product read from the arguments in initViews; populateOptions and initData both read it, so
     * initViews must have run before initData.
     */
    GoodInfoBean goodInfo;
    /** 选中的颜色，默认是空字符串 */
    private String selectedColor="";
    /** 选中的尺码，默认是空字符串 */
    private String selectedSize="";
    /** 选中的颜色按钮 */
    private TextView colorView;
    /** 选中的尺码按钮 */
    private TextView sizeView;
    /** sku列表 */
    private List<GoodDetailBean.GoodsSkuListBean> skuList;
    /** 颜色attr标签 */
    private String colorAttrLabel;
    /**
     * Id of the SKU that matches selectedColor and selectedSize, or -1 while none is found; a
     * colour click resets it to -1 before the sizes are rebuilt.
     */
    int selectedSkuId=-1;
    @BindView(R.id.tv_color_tag)
    TextView tvColorTag;
    @BindView(R.id.tv_size_tag)
    TextView tvSizeTag;

    public DialogChoseArgumentFragment(){
        contentView=contentView;
    }

    /**
     * Stores the product under the key "GoodInfoBean", which initViews reads back with the same
     * key.
     */
    public static DialogChoseArgumentFragment newInstance(GoodInfoBean bean) {

        DialogChoseArgumentFragment fragment = new DialogChoseArgumentFragment();

        Bundle args = new Bundle();
        args.putSerializable("GoodInfoBean", bean);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_chose_argument;
    }

    @Override
    protected void initViews() {
        // getArguments() is null when the fragment was not built through newInstance, and this
        // line then throws.
        goodInfo = (GoodInfoBean) getArguments().getSerializable("GoodInfoBean");
        Glide.with(getActivity()).load(goodInfo.getMediaUrl()).bitmapTransform(new Transformation[]{new RoundCornerTransformation(getActivity(), 2)}).into(ivImage);
        tvGoodName.setText(goodInfo.getGoodsName());
        String sellPrice = StringUtils.formatAmount(goodInfo.getSellPrice());
        // The price is the formatted amount after a yen sign and a space, so if formatAmount
        // returns "12.00" the text is "¥ 12.00".
        tvSellPrice.setText("¥ " + sellPrice);
        populateOptions();
    }

    @Override
    protected void initData() {
        // Resets the selection and takes the SKU list that the click handlers search; it reads
        // goodInfo, so initViews must already have set that field.
        selectedColor = "";
        selectedSize = "";
        selectedSkuId = -1;
        skuList = goodInfo.getGoodsSkuList();
    }

    @OnClick({R.id.iv_close, R.id.tv_next_step})
    void setOnViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                ((android.support.v4.app.DialogFragment) getParentFragment()).dismiss();
                break;
            case R.id.tv_next_step:
                // Colour is checked before size, so a single tap shows at most one message.
                if(StringUtils.isBlank(selectedColor)){
                    ToastUtils.show(getActivity(),"请选择颜色");
                }else if(StringUtils.isBlank(selectedSize)){
                    ToastUtils.show(getActivity(),"请选择尺码");
                }else{
                    // Only reached with both values chosen; selectedSkuId is still -1 if no SKU
                    // matched the pair.
                    EventBus.getDefault().post(new Message2(Message2.CODE_102, selectedSkuId));
                }
                break;
        }
    }
    /**
     * Collects, in skuList order, the size of every SKU whose colour equals the given colour, then
     * shows them as buttons. Each SKU needs at least two attributes, and only the first two are
     * read. If two SKUs share both colour and size, that size is listed twice.
     */
    private void loadSizesForColor(String color) {
        List<String> sizeAttrs = new ArrayList<>();
        for (int i = 0; i < skuList.size(); i++) {
            GoodDetailBean.GoodsSkuListBean goodsSkuListBean = skuList.get(i);
            List<GoodDetailBean.GoodsSkuListBean.GoodsSkuAttrListBeanX> goodsSkuAttrListBeanXS = goodsSkuListBean.getGoodsSkuAttrList();
            GoodDetailBean.GoodsSkuListBean.GoodsSkuAttrListBeanX bean1 = goodsSkuAttrListBeanXS.get(0);
            GoodDetailBean.GoodsSkuListBean.GoodsSkuAttrListBeanX bean2 = goodsSkuAttrListBeanXS.get(1);
            String colorAttrValue, sizeAttrValue;
            // Whichever of the two attributes carries colorAttrLabel is the colour and the other
            // is the size: with colorAttrLabel "Color" and attributes (Size "M", Color "Red"),
            // bean1 fails the test, so colour is "Red" and size is "M".
            if (bean1.getAttrLabel().equals(colorAttrLabel)) {
                colorAttrValue = bean1.getAttrValue();
                sizeAttrValue = bean2.getAttrValue();
            } else {
                colorAttrValue = bean2.getAttrValue();
                sizeAttrValue = bean1.getAttrValue();
            }
            if (color.equals(colorAttrValue)) {
                sizeAttrs.add(sizeAttrValue);
            }
        }
        showSizeOptions(sizeAttrs);
    }

    private void showSizeOptions(final List<String> sizes) {
        // Clearing the row first keeps buttons from an earlier colour from piling up next to the
        // new ones.
        flowlayoutSize.removeAllViews();
        for (int i = 0; i < sizes.size(); i++) {
            final TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_flow_dialog, flowlayoutSize, false);
            view.setText(sizes.get(i));
            flowlayoutSize.addView(view);
            // The index is copied to a final local so each listener reads the size it was built
            // for.
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps only one size button highlighted; sizeView may still point to a button
                    // that removeAllViews has taken out of the row.
                    if (sizeView != null) {
                        sizeView.setSelected(false);
                    }
                    sizeView = (TextView) v;
                    sizeView.setSelected(true);
                    selectedSize = sizes.get(position);
                    // Each size click re-runs the SKU search with the new colour and size pair.
                    updateSelectedSku();
            }
            });
        }
    }

    /**
     * The first attribute group is taken as colour and the second as size, so the list needs at
     * least two groups; the colorAttrLabel saved here is how the SKU loops tell the two attributes
     * of a SKU apart.
     */
    private void populateOptions() {
        List<GoodDetailBean.SkuListBean> attrList = goodInfo.getSkuList();
        tvColorTag.setText(attrList.get(0).getAttrLabel());
        tvSizeTag.setText(attrList.get(1).getAttrLabel());
        colorAttrLabel = attrList.get(0).getAttrLabel();
        // 填充颜色
        final List<GoodDetailBean.SkuListBean.SkuAttrListBean> colorAttrs = attrList.get(0).getSkuAttrList();
        // 尺码
        final List<GoodDetailBean.SkuListBean.SkuAttrListBean> sizeAttrs = attrList.get(1).getSkuAttrList();

        for (int i = 0; i < colorAttrs.size(); i++) {
            // 按钮
            final TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_flow_dialog, flowlayoutColor, false);
            view.setText(colorAttrs.get(i).getAttrValue());
            flowlayoutColor.addView(view);
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 如果有上一次选中的按钮，就将其去掉选中效果
                    if (colorView != null) {
                        colorView.setSelected(false);
                    }
                    colorView = (TextView) v;
                    colorView.setSelected(true);
                    // 将本次选择的颜色赋予 selectedColor
                    selectedColor = colorAttrs.get(position).getAttrValue();
                    // A new colour makes the earlier size and SKU invalid, so both are cleared
                    // before the size row is rebuilt for that colour.
                    selectedSize = "";
                    selectedSkuId = -1;
                    loadSizesForColor(selectedColor);
                }
            });
        }
        // 填充尺码
        for (int i = 0; i < sizeAttrs.size(); i++) {
            // 按钮
            final TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_flow_dialog, flowlayoutSize, false);
            view.setText(sizeAttrs.get(i).getAttrValue());
            flowlayoutSize.addView(view);
            // These first size buttons only move the highlight and do not set selectedSize; a size
            // is stored only after a colour click has rebuilt this row through showSizeOptions.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 如果有上一次选中的按钮，就将其去掉选中效果
                    if (sizeView != null) {
                        sizeView.setSelected(false);
                    }
                    sizeView = (TextView) v;
                    sizeView.setSelected(true);
                }
            });
        }
    }

    /**
     * Scans every SKU and keeps the id of the last one whose colour and size both equal the
     * selection. If none matches, selectedSkuId keeps its earlier value, which the colour click
     * has already set to -1.
     */
    private void updateSelectedSku() {
        if (selectedColor == null || selectedSize == null) {
            return;
        }
        for (int i = 0; i < skuList.size(); i++) {
            GoodDetailBean.GoodsSkuListBean goodsSkuListBean = skuList.get(i);
            List<GoodDetailBean.GoodsSkuListBean.GoodsSkuAttrListBeanX> goodsSkuAttrListBeanXS = goodsSkuListBean.getGoodsSkuAttrList();
            GoodDetailBean.GoodsSkuListBean.GoodsSkuAttrListBeanX bean1 = goodsSkuAttrListBeanXS.get(0);
            GoodDetailBean.GoodsSkuListBean.GoodsSkuAttrListBeanX bean2 = goodsSkuAttrListBeanXS.get(1);
            String colorAttrValue, sizeAttrValue;
            if (bean1.getAttrLabel().equals(colorAttrLabel)) {
                colorAttrValue = bean1.getAttrValue();
                sizeAttrValue = bean2.getAttrValue();
            } else {
                colorAttrValue = bean2.getAttrValue();
                sizeAttrValue = bean1.getAttrValue();
            }
            if (selectedColor.equals(colorAttrValue) && selectedSize.equals(sizeAttrValue)) {
                selectedSkuId = skuList.get(i).getGoodsSkuId();
            }
        }
    }
}
