/*
 * Binds each receive-address bean to one row of the address list. The row shows the name, the
 * cellphone and the address text, plus a checkbox and a tag view whose selected state follows the
 * default flag. It also registers the checkbox, edit and delete views as child click targets. The
 * flag is compared with the AddressPresenter YES_FLAG and NO_FLAG constants, and whoever registers
 * an item-child listener on this adapter handles the clicks.
 */
package cg.com.jumax.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.presenter2.AddressPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<ReceiveAddressBean, BaseViewHolder> {
    public AddressListAdapter(List<ReceiveAddressBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReceiveAddressBean item) {
        helper.setText(R.id.tv_name, item.getReceiverName());
        helper.setText(R.id.tv_telphone_number, item.getReceiverCellphone());
        helper.setText(R.id.tv_address, item.getReceiverAddress());

        final CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox);

        final TextView tagView = (TextView) helper.getView(R.id.tv_check);

        // A flag that matches neither constant, null included, leaves the checkbox and tag as the
        // recycled row last had them.
        if (TextUtils.equals(item.getIsDefault(), AddressPresenter.YES_FLAG)) {
            checkBox.setChecked(true);
            tagView.setSelected(true);
        } else if (TextUtils.equals(item.getIsDefault(), AddressPresenter.NO_FLAG)) {
            checkBox.setChecked(false);
            tagView.setSelected(false);
        }

        // Keeps the tag's selected state following the checkbox for any change after this bind, so
        // the two views stay in step.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tagView.setSelected(isChecked);
            }
        });

        helper.addOnClickListener(R.id.checkbox);
        helper.addOnClickListener(R.id.tv_address_fix);
        helper.addOnClickListener(R.id.tv_address_delete);
    }
}
