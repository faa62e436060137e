/*
 * Shows the outcome of a payment as a two-column grid. Two full-width header rows are built from
 * the intent's price, then suggested goods are fetched from the server and shown two per row. The
 * adapter made in initView must exist before the suggestion callback calls notifyDataSetChanged. A
 * loading dialog covers the request. Row clicks and the top-bar back icon lead to goods detail,
 * home or order screens.
 */
package cg.com.jumax.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.PayResultAdapter;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Payment result screen: a two-column grid with two header rows (the paid price, then a fixed
 * row), followed by suggested goods loaded from the server. Row clicks come back through onItemChildClick(...).
 */
public class PaySuccessActivity extends BaseActivity implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycleview_content)
    RecyclerView recyclerView;
    private ImageView ivBack;
    /**
     * Rows for the grid: index 0 is the price header (type 19), index 1 a fixed row (type 1), then
     * one type-3 entry per suggestion; the span lookup reads this list by position.
     */
    private List<ItemModel> itemList=new ArrayList<>();
    private PayResultAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back,getString(R.string.paysuccess_title));
        ivBack= (ImageView) findViewById(R.id.iv_topbar_left);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        int pageType=getIntent().getIntExtra("pageType",0);
        adapter=new PayResultAdapter(itemList,pageType);
        recyclerView.setAdapter(adapter);
        // Type-3 suggestion rows take one of the two spans, so they pair up side by side, and
        // every other type fills a row. For example, positions 0 and 1 are full width while
        // positions 2 and 3 share the next row. The lookup indexes itemList by adapter position,
        // so the two must stay aligned.
        adapter.setSpanSizeLookup(new com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                if(itemList.get(position).getItemType()==3)
                    return 1;
                return 2;
            }
        });
        adapter.setOnItemChildClickListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon opens the order list; this activity is not finished here.
                ActivityNavigator.getInstance().openMyOrder(PaySuccessActivity.this,0,true);
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog opened here is closed in both callbacks of loadSuggestions.
        DialogHelper.showLoading(this);
        int price=getIntent().getIntExtra("price",0);
        itemList.add(new ItemModel(19,price));
        // Headers are added before the request starts, so suggestions always land from position 2
        // onwards.
        itemList.add(new ItemModel(1,null));
        loadSuggestions();
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.ll_suggest_layout:
                // The row's data is cast to SuggestBean, which holds for the type-3 rows built in
                // loadSuggestions.
                ItemModel suggest=(ItemModel) adapter.getItem(position);
                SuggestBean bean= (SuggestBean) suggest.data;
                int goodId=bean.getGoodsId();
                String goodName=bean.getGoodsName();
                ActivityNavigator.getInstance().openGoodDetail(this,goodName,goodId);
                break;
            case R.id.tv_return_home:
                Intent i=new Intent(this, MainActivity.class);
                // CLEAR_TOP removes the activities above an existing MainActivity in the task,
                // this screen included.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case R.id.tv_order_detail:
                ActivityNavigator.getInstance().openMyOrderByType(this,3);
                break;
        }
    }

    /**
     * On success each bean becomes a type-3 row appended to itemList, then the whole adapter is
     * refreshed. A null body adds nothing but still closes the dialog, and an error toasts the
     * server message and leaves only the two header rows.
     */
    private void loadSuggestions(){
        Map<String,Object> map=new HashMap<>();
        map.put("partionId","");
        new RetrofitClient.Builder(ApiUrls.homepageSuggest)
                .params(map)
                .build2().get(new ResponseCallback<List<SuggestBean>>() {
            @Override
            public void onError(int code, String message) {
                DialogHelper.dismissLoading();
                ToastUtils.showToast(PaySuccessActivity.this,message);
            }

            @Override
            public void onSuccess(List<SuggestBean> data) {
                DialogHelper.dismissLoading();
                if(data!=null){
                    for(int i=0;i<data.size();i++){
                        SuggestBean bean=data.get(i);
                        itemList.add(new ItemModel(3,bean));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
