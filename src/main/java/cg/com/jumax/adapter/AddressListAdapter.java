package cg.com.jumax.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.presenter2.AddressPresenter;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

public class AddressListAdapter extends b_2<ReceiveAddressBean, c_2> {
    public AddressListAdapter(List<ReceiveAddressBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void a(c_2 helper, final ReceiveAddressBean item) {
        helper.a(R.id.tv_name, item.getReceiverName());
        helper.a(R.id.tv_telphone_number, item.getReceiverCellphone());
        helper.a(R.id.tv_address, item.getReceiverAddress());

        final CheckBox checkBox = (CheckBox) helper.d(R.id.checkbox);

        final TextView tagView = (TextView) helper.d(R.id.tv_check);

        // An isDefault value matching neither flag, including null, leaves the checkbox and tag
        // unchanged. On a recycled row, that means the previous address's state.
        if (TextUtils.equals(item.getIsDefault(), AddressPresenter.YES_FLAG)) {
            checkBox.setChecked(true);
            tagView.setSelected(true);
        } else if (TextUtils.equals(item.getIsDefault(), AddressPresenter.NO_FLAG)) {
            checkBox.setChecked(false);
            tagView.setSelected(false);
        }

        // This listener is attached after setChecked above. The branches copy the initial state to
        // tagView, and the listener only tracks later changes.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tagView.setSelected(isChecked);
            }
        });

        helper.c(R.id.checkbox);
        helper.c(R.id.tv_address_fix);
        helper.c(R.id.tv_address_delete);
    }
}
