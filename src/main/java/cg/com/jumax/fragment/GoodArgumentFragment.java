/*
 * Lists a product's attribute label and value pairs in a vertical RecyclerView. initViews sets up
 * the layout, and initData reads the DetailViewPageBean argument. Only when that bean has
 * attributes does initData attach an adapter that binds each pair to one row.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.bean.DetailViewPageBean;
import cg.com.jumax.bean.GoodsSkuAttrListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodArgumentFragment extends BaseFragment {


    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    GoodArgumentAdapter adapter;

    @Override
    protected void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // A fixed size tells the RecyclerView that its own bounds do not depend on adapter
        // contents, so item changes need not relayout it.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_argument;
    }

    @Override
    protected void initData() {
        DetailViewPageBean viewPageBean = (DetailViewPageBean) getArguments().getSerializable("viewPageBean");
        List<GoodsSkuAttrListBean> skuArguments = viewPageBean.getGoodsSkuAttrList();
        // A null or empty list leaves the RecyclerView with no adapter and the adapter field null,
        // so the list stays blank.
        if (skuArguments != null && skuArguments.size() > 0){
            adapter = new GoodArgumentAdapter(skuArguments);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each row uses item_label_value, with the label in tv_label and the value in tv_value.
     */
    class GoodArgumentAdapter extends BaseQuickAdapter<GoodsSkuAttrListBean, BaseViewHolder> {


        public GoodArgumentAdapter(List<GoodsSkuAttrListBean> datas) {
            super(R.layout.item_label_value, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsSkuAttrListBean item) {
            helper.setText(R.id.tv_label, item.getAttrLabel());
            helper.setText(R.id.tv_value, item.getAttrValue());
        }
    }

}
