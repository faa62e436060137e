/*
 * Draws the left-hand category list, setting each title and showing the selected row in bold with
 * a transparent background and a visible indicator line. Unselected rows get a white background
 * and no indicator.
 */
package cg.com.jumax.adapter;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ClassifyScreenBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyScreenLeftAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ClassifyScreenBean,com.chad.library.adapter.base.BaseViewHolder>{
    /**
     * Points at the same list passed to the constructor. The empty ArrayList created here is
     * replaced at once.
     */
    List<ClassifyScreenBean> items = new ArrayList<>();

    public ClassifyScreenLeftAdapter(List<ClassifyScreenBean> data) {
        super( R.layout.item_classify_screen_left,data);
        items = data;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ClassifyScreenBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        ImageView view = helper.getView(R.id.iv_line);
        textView.setText(item.getTitle());
        //文字加粗 加背景
        if(item.isSelect()){
            textView.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            view.setVisibility(View.VISIBLE);
        }else{
            textView.getPaint().setTypeface(Typeface.DEFAULT);
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            view.setVisibility(View.GONE);
        }
    }
}
