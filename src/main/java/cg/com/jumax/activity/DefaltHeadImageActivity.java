/*
 * Lets the user pick a head image from a server-provided list and returns the chosen URL as the
 * activity result. initView builds a three-column grid whose adapter wraps the same imageUrls list
 * that requestHeadImages later fills, so one notify call shows the new entries. Tapping an item's
 * registered child view records its URL and moves the selected highlight to it. The bound ensure
 * button either returns the URL under the "headUrl" extra with RESULT_OK and closes, or shows a
 * toast when nothing has been picked yet.
 */
package cg.com.jumax.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.ToastUtils;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaltHeadImageActivity extends BaseActivity implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    /**
     * Remembers the last highlighted cell so that only one cell is marked selected at a time.
     */
    ImageView selectedView;

    /**
     * This same list is handed to HeadImageAdapter, so adding to it here and notifying the adapter
     * is what updates the grid.
     */
    private List<String> imageUrls = new ArrayList<>();
    private HeadImageAdapter adapter ;
    /**
     * Stays null until the first tap, and setOnClick uses that null to refuse to return a result.
     */
    private String selectedUrl;

    /**
     * Expects a JSON object whose "items" array holds objects with a "sysheadImg" string, and
     * appends each one in order; it never clears the list, so a second call would add the URLs
     * again.
     */
    private void requestHeadImages(){
        new RetrofitClient.Builder(ApiUrls.syshead)
                .build2()
                .get(new ResponseCallback<String>() {
                    @Override
                    public void onFailure(int statusCode, String message) {
                        ToastUtils.show(DefaltHeadImageActivity.this,"头像加载失败");
                    }

                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONArray jsonArray = new JSONObject(t).getJSONArray("items");
                            for(int i = 0;i<jsonArray.length();i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String  url =     jsonObject.getString("sysheadImg");
                                imageUrls.add(url);
                            }
                            // This is reached only after the whole array has been parsed, so a
                            // JSONException partway through leaves the earlier URLs in the list
                            // without a refresh.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(DefaltHeadImageActivity.this,"头像加载失败");
                        }
                        // The raw body is logged whether or not it parsed.
                        com.orhanobut.logger.Logger.d(t);
                    }
                });
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // position indexes imageUrls directly because the adapter shows exactly that list.
        selectedUrl=  imageUrls.get(position);
        // The cast holds because convert registers only iv_top for child clicks.
        ImageView itemSelectedView = (ImageView) view;
        // On the first pick there is no previous cell to clear.
        if(selectedView != null){
            selectedView.setSelected(false);
        }
        itemSelectedView.setSelected(true);
        selectedView = itemSelectedView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_defalt_headimage;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back,"头像选择");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new HeadImageAdapter(imageUrls);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        requestHeadImages();
    }


    /**
     * No view id is given here; the binding class attaches this to the btn_ensure view.
     */
    @OnClick
    void setOnClick(){
        if(selectedUrl != null){
            Intent intent = new Intent();
            intent.putExtra("headUrl",selectedUrl);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            ToastUtils.show(DefaltHeadImageActivity.this,"请选择一个头像");
        }

    }

    /**
     * Each row loads its URL into iv_avatar cropped to a circle and registers iv_top so taps reach
     * onItemChildClick.
     */
    class HeadImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {
        public HeadImageAdapter(List<String> data) {
            super(R.layout.item_defalt_headimage, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
            ImageView avatar = (ImageView) helper.getView(R.id.iv_avatar);
            Glide.with(mContext).load(item).bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(mContext)}).into(avatar);
            helper.addOnClickListener(R.id.iv_top);
        }
    }
}
