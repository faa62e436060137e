package cg.com.jumax.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cg.com.jumax.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows activity-type badges whose look is chosen by adapter position, not by the Integer items.
 * Positions 0, 1 and 2 each get their own string, and the same colour is applied to the type badge
 * background and to the amount text. convert is empty, so the Integer values are not displayed.
 * All binding happens in onBindViewHolder after super has run.
 */
public class SpecialOfferAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {
    Context context;
    List<Integer> items = new ArrayList<>();

    public SpecialOfferAdapter(Context context, List<Integer> items) {
        super(R.layout.item_special_offer, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int i) {
        super.onBindViewHolder(holder, i);
        TextView typeView = (TextView) holder.getView(R.id.tv_activity_type);
        TextView amountView = (TextView) holder.getView(R.id.tv_activity_amount);

        // For example, i = 1 gives special_offer_2, with blue_68d4e3 used both as the badge
        // background and as the amount colour.
        switch (i) {
            case 0:
                typeView.setText(context.getString(R.string.special_offer_1));
                typeView.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                amountView.setTextColor(ContextCompat.getColor(context, R.color.red));
                break;
            case 1:
                typeView.setText(context.getString(R.string.special_offer_2));
                typeView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_68d4e3));
                amountView.setTextColor(ContextCompat.getColor(context, R.color.blue_68d4e3));
                break;
            case 2:
                typeView.setText(context.getString(R.string.special_offer_3));
                typeView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                amountView.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;
        }
    }

    /**
     * Nothing is bound from the item; onBindViewHolder above does all the work.
     */
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

    }

}
