package cg.com.jumax.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.SearchDiscountsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Single-choice list of discount options. A row click clears the select flag on every item in the
 * list, sets it on the clicked position, redraws all rows and then reports the choice to the
 * OnItemSelectListener. convert turns the flag into a highlight text colour and a visible tick
 * view. The items field is the same list object handed to the base adapter, so the flags changed
 * on click are the ones convert reads.
 */
public class SearchDiscountsAdapter extends BaseQuickAdapter<SearchDiscountsBean, BaseViewHolder> {
    List<SearchDiscountsBean> items;
    /**
     * Must be set through setSelectListener before any row is clicked, because the click handler
     * calls it with no null check.
     */
    private OnItemSelectListener selectListener;//设置item监听

    public SearchDiscountsAdapter(List<SearchDiscountsBean> data) {
        super(R.layout.item_search_discounts, data);
        this.items = data;
    }


    public void setSelectListener(OnItemSelectListener mOnItemSelectListener) {
        selectListener = mOnItemSelectListener;
    }

    /**
     * Receives the clicked row view and the position that row was bound at.
     */
    public interface OnItemSelectListener {
        void onItemSelected(View view, int position);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with three items and a click on position 1, items 0 and 2 become
                // unselected and item 1 becomes selected.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(false);
                }
                items.get(position).setSelect(true);

                // A full refresh is used so that the row selected before also loses its highlight,
                // not only the clicked row.
                notifyDataSetChanged();
                selectListener.onItemSelected(holder.itemView, position);
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder helper, SearchDiscountsBean item) {

        helper.setText(R.id.tv_name, item.getName());

        // Both branches set the colour and the tick visibility because rows are recycled.
        if (item.isSelect()) {
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(mContext, R.color.mainYellow));
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(mContext, R.color.text));
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }

    }
}
