/*
 * Bottom dialog for picking a colour and size variant of a product and a quantity, then handing
 * that choice to a caller through CommitListener. onCreate inflates and binds the layout, styles
 * the window, fills in the name and price, and shows buttons according to buyType. It then calls
 * initSkuViews, which builds option chips from the first two groups of the product's SKU list.
 * Picking a colour clears any size choice and goodsSkuId; filterSizesByColor then rebuilds the
 * size chips with only the sizes that colour has in goodsSkuList, and picking one of those runs
 * updateSkuId. The quantity buttons change buyCount and the total, and each commit button sends
 * quantity, SKU id and goods id to the listener.
 */
package cg.com.jumax.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.CommitGoodArgBean;
import cg.com.jumax.bean.GoodDetailBean;
import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.utils.RoundCornerTransformation;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.FlowLayout;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加购物车的Dialog
 */
public class BuyDialog extends AlertDialog implements View.OnClickListener {


    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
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
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_size)
    TextView tvSize;

    /**
     * Supplies name, price, stock, media URL and both SKU lists; it must be non-null before
     * onCreate runs.
     */
    GoodInfoBean goodInfo;
    /**
     * Quantity shown in tvBuyCount; the reduce button never takes it below 1, and the add button
     * raises it only while it is below stock.
     */
    int buyCount = 1;
    private TextView btnAddShopcart;
    private TextView btnBuyNow;
    private Activity context;
    /**
     * Chooses the button layout in onCreate; only -1 and 1 to 5 are handled, and any other value
     * leaves the layout's own visibility.
     */
    private int buyType;
    private CommitListener listener;
    /**
     * sellPrice * buyCount, handed to StringUtils.formatAmount; for example, sellPrice 1999 and
     * buyCount 3 give 5997.
     */
    private int totalPrice;
    private int sellPrice;
    /**
     * Stays 0 until a colour and one of its filtered sizes match a SKU, and is reset to 0 on each
     * colour click; both commit buttons send it as it stands.
     */
    private int goodsSkuId;
    /**
     * The highlighted chips are kept so the previous one can be unselected when another is tapped.
     */
    private TextView selectedColorView;
    private TextView selectedSizeView;
    private String selectedColor;
    private String selectedSize;
    private List<GoodDetailBean.SkuListBean.SkuAttrListBean> colorAttrList;
    private List<GoodDetailBean.SkuListBean.SkuAttrListBean> sizeAttrList;
    /**
     * Each entry's attribute list is read at indexes 0 and 1, so every SKU needs at least two
     * attributes.
     */
    private List<GoodDetailBean.GoodsSkuListBean> goodsSkuList;

    /**
     * Label of the first SKU group, used to tell which of a SKU's two attributes is the colour,
     * since they are not assumed to be in a fixed order.
     */
    private String colorLabel;

    /**
     * Only stores the arguments; no views exist until onCreate.
     */
    public BuyDialog(Activity context, GoodInfoBean goodInfo, CommitListener listener, int buyType) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.buyType = buyType;
        this.goodInfo = goodInfo;
    }

    /**
     * Pixel width of the default display, used to stretch the dialog window across the screen.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Expects at least two SKU groups, with index 0 as colours and index 1 as sizes. Each chip is
     * inflated with its FlowLayout as parent but not attached, so it gets that parent's layout
     * params, and is then added explicitly.
     */
    private void initSkuViews() {
        List<GoodDetailBean.SkuListBean> skuList = goodInfo.getSkuList();
        this.goodsSkuList = goodInfo.getGoodsSkuList();
        colorLabel = skuList.get(0).getAttrLabel();
        tvColor.setText(skuList.get(0).getAttrLabel());
        tvSize.setText(skuList.get(1).getAttrLabel());

        colorAttrList = skuList.get(0).getSkuAttrList();
        for (int i = 0; i < colorAttrList.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_flow_dialog, flowlayoutColor, false);
            textView.setText(colorAttrList.get(i).getAttrValue());
            flowlayoutColor.addView(textView);
            // Final copy of the loop index so the click listener can look up its own colour.
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedColorView != null) {
                        selectedColorView.setSelected(false);
                    }
                    selectedColorView = (TextView) view;
                    selectedColorView.setSelected(true);
                    selectedColor = colorAttrList.get(position).getAttrValue();
                    // The size chips are about to be rebuilt, so the old size view and value are
                    // dropped, and the SKU id is reset so an earlier match is not committed with
                    // the new colour.
                    selectedSize = null;
                    selectedSizeView = null;
                    goodsSkuId = 0;
                    filterSizesByColor(selectedColor);
                }
            });
        }
        // Before any colour is chosen, every size is listed; these first chips only toggle their
        // highlight and are replaced on the first colour click.
        sizeAttrList = skuList.get(1).getSkuAttrList();
        for (int i = 0; i < sizeAttrList.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_flow_dialog, flowlayoutSize, false);
            textView.setText(sizeAttrList.get(i).getAttrValue());
            flowlayoutSize.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedSizeView != null) {
                        selectedSizeView.setSelected(false);
                    }
                    selectedSizeView = (TextView) view;
                    selectedSizeView.setSelected(true);
                }
            });
        }

        // Glide loads the product image into ivImage through RoundCornerTransformation, created
        // with the argument 2.
        Glide.with(context).load(goodInfo.getMediaUrl()).bitmapTransform(new Transformation[]{new RoundCornerTransformation(context, 2)}).into(ivImage);
    }

    /**
     * Collects the size of every SKU whose colour equals the argument, in goodsSkuList order; for
     * example, SKUs (Red,S), (Red,M) and (Blue,S) with Red give [S, M]. A colour and size pair
     * listed twice yields two chips.
     */
    private void filterSizesByColor(String color) {
        List<String> sizes = new ArrayList<>();
        for (int i = 0; i < goodsSkuList.size(); i++) {
            List<GoodDetailBean.GoodsSkuListBean.GoodsSkuAttrListBeanX> goodsSkuAttrList = goodsSkuList.get(i).getGoodsSkuAttrList();
            GoodDetailBean.GoodsSkuListBean.GoodsSkuAttrListBeanX attr1 = goodsSkuAttrList.get(0);
            GoodDetailBean.GoodsSkuListBean.GoodsSkuAttrListBeanX attr2 = goodsSkuAttrList.get(1);
            String attrValueColor;
            String attrValueSize;
            // If the first attribute's label is the colour label, it holds the colour and the
            // second holds the size; otherwise the roles are swapped.
            if (attr1.getAttrLabel().equals(colorLabel)) {
                attrValueColor = attr1.getAttrValue();
                attrValueSize = attr2.getAttrValue();
            } else {
                attrValueColor = attr2.getAttrValue();
                attrValueSize = attr1.getAttrValue();
            }
            if (color.equals(attrValueColor)) {
                sizes.add(attrValueSize);
            }

        }
        showSizeOptions(sizes);
    }

    /**
     * Removes every size chip, including the first full set, and adds one chip per entry. A tap
     * highlights the chip, records its size and looks up the SKU id.
     */
    private void showSizeOptions(final List<String> sizes) {
        flowlayoutSize.removeAllViews();
        for (int i = 0; i < sizes.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_flow_dialog, flowlayoutSize, false);
            textView.setText(sizes.get(i));
            flowlayoutSize.addView(textView);
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedSizeView != null) {
                        selectedSizeView.setSelected(false);
                    }
                    selectedSizeView = (TextView) view;
                    selectedSizeView.setSelected(true);
                    selectedSize = sizes.get(position);
                    updateSkuId();
                }
            });
        }
    }

    /**
     * Does nothing until both colour and size are set. Otherwise it scans all SKUs without
     * stopping, so the last match wins; with no match, goodsSkuId keeps the 0 set by the colour
     * click.
     */
    private void updateSkuId() {
        if(selectedColor == null ||selectedSize==null){
            return;
        }
        for (int i = 0; i < goodsSkuList.size(); i++) {
            List<GoodDetailBean.GoodsSkuListBean.GoodsSkuAttrListBeanX> goodsSkuAttrList = goodsSkuList.get(i).getGoodsSkuAttrList();
            GoodDetailBean.GoodsSkuListBean.GoodsSkuAttrListBeanX attr1 = goodsSkuAttrList.get(0);
            GoodDetailBean.GoodsSkuListBean.GoodsSkuAttrListBeanX attr2 = goodsSkuAttrList.get(1);
            String attrValueColor;
            String attrValueSize;
            if (attr1.getAttrLabel().equals(colorLabel)) {
                attrValueColor = attr1.getAttrValue();
                attrValueSize = attr2.getAttrValue();
            } else {
                attrValueColor = attr2.getAttrValue();
                attrValueSize = attr1.getAttrValue();
            }
            if (selectedColor.equals(attrValueColor) && selectedSize.equals(attrValueSize)) {
                goodsSkuId = goodsSkuList.get(i).getGoodsSkuId();
            }

        }
    }


    /**
     * ButterKnife.bind must come before any use of the annotated fields, and initSkuViews runs
     * last because it needs them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = View.inflate(context, R.layout.dialog_buy_add_shopcart, null);
        setContentView(dialogView);
        ButterKnife.bind(this, dialogView);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //去掉dialog的一些默认的边距
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
        // Clearing these flags lets the dialog window take focus and work with the input method.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);

        // The two commit buttons are looked up directly here, because their visibility and text
        // change per buyType below.
        btnAddShopcart = (TextView) findViewById(R.id.tv_add_shopcart_btn);
        btnBuyNow = (TextView) findViewById(R.id.tv_buy_now_btn);
        tvGoodName.setText(goodInfo.getGoodsName());

        sellPrice = goodInfo.getSellPrice();
        // Formatted once and used for both the unit price and the starting total, which is for
        // quantity 1.
        String strPrice = StringUtils.formatAmount(sellPrice);
        tvSellPrice.setText("¥" + strPrice);
        tvAccount.setText(context.getString(R.string.dialog_buy_sum_price) + strPrice);

        switch (buyType) {
            case -1:
                btnAddShopcart.setVisibility(View.VISIBLE);
                btnBuyNow.setVisibility(View.VISIBLE);
                break;

            case 1:
                btnAddShopcart.setVisibility(View.VISIBLE);
                btnBuyNow.setVisibility(View.GONE);
                break;

            case 2:
                btnAddShopcart.setVisibility(View.GONE);
                btnBuyNow.setVisibility(View.VISIBLE);
                break;

            // Cases 3 and 4 show a buy-now button relabelled for points, hide the total, and show
            // points as sellPrice / 100 with integer division; 1999 shows as 19.
            case 3:
                btnAddShopcart.setVisibility(View.GONE);
                btnBuyNow.setVisibility(View.VISIBLE);
                tvAccount.setVisibility(View.GONE);

                btnBuyNow.setText("立即兑换");
                tvSellPrice.setText("积分：" + sellPrice / 100);
                break;

            case 4:
                btnAddShopcart.setVisibility(View.GONE);
                btnBuyNow.setVisibility(View.VISIBLE);
                tvAccount.setVisibility(View.GONE);

                btnBuyNow.setText("立即兑换");
                tvSellPrice.setText("积分：" + sellPrice / 100);
                break;

            // Add-to-cart only, with the price shown as points and the total hidden.
            case 5:
                btnAddShopcart.setVisibility(View.VISIBLE);
                btnBuyNow.setVisibility(View.GONE);
                tvAccount.setVisibility(View.GONE);

                tvSellPrice.setText("积分：" + sellPrice / 100);
                break;
        }

        initSkuViews();
    }

    /**
     * One handler for all five clickable views, chosen by view id.
     */
    @OnClick({
            R.id.iv_close,
            R.id.btn_reduce,
            R.id.btn_add,
            R.id.tv_buy_now_btn,
            R.id.tv_add_shopcart_btn})
    void setOnViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.btn_reduce:
                if (buyCount > 1) {
                    buyCount--;
                    tvBuyCount.setText(buyCount + "");
                }
                // The total is recomputed even when buyCount is already 1 and does not change.
                totalPrice = sellPrice * buyCount;
                tvAccount.setText(context.getString(R.string.dialog_buy_sum_price) + StringUtils.formatAmount(totalPrice));
                break;

            case R.id.btn_add:
                // At stock, the count is left unchanged and a toast is shown instead.
                if (buyCount < goodInfo.getStock()) {
                    buyCount++;
                    tvBuyCount.setText(buyCount + "");
                    totalPrice = sellPrice * buyCount;
                    tvAccount.setText(context.getString(R.string.dialog_buy_sum_price) + StringUtils.formatAmount(totalPrice));
                } else {
                    ToastUtils.show(context, "库存不足");
                }
                break;

            case R.id.tv_buy_now_btn: {
                // The clicked button is passed as the view so the listener can tell buy-now from
                // add-to-cart; the dialog stays open after committing.
                CommitGoodArgBean arg = new CommitGoodArgBean();
                arg.setQuantity(buyCount);
                arg.setGoodsSkuId(goodsSkuId);
                arg.setGoodsId(goodInfo.getGoodsId());
                listener.onCommit(btnBuyNow, arg);

                break;
            }

            case R.id.tv_add_shopcart_btn: {
                CommitGoodArgBean arg = new CommitGoodArgBean();
                arg.setQuantity(buyCount);
                arg.setGoodsSkuId(goodsSkuId);
                arg.setGoodsId(goodInfo.getGoodsId());
                listener.onCommit(btnAddShopcart, arg);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Receives the button that was tapped and a bean with quantity, SKU id and goods id.
     */
    public interface CommitListener {

        void onCommit(View view, CommitGoodArgBean goodArg);
    }
}
