/*
 * Shows one social reply message. The item's extras JSON string is parsed with Gson into a
 * MessageExtrasBean, which supplies the replier's name and avatar photo. The title, message and
 * creation time come from the item itself.
 */
package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.MessageExtrasBean;
import cg.com.jumax.response.MessageResp;
import cg.com.jumax.utils.DateUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

public class MessageSocialAdapter extends BaseQuickAdapter<MessageResp.ItemsBean, BaseViewHolder> {

    public MessageSocialAdapter(List<MessageResp.ItemsBean> data) {
        super(R.layout.item_message_social, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageResp.ItemsBean item) {
        String json = item.getExtras();
        // A new Gson instance parses the extras on every bind, and fields missing from the JSON
        // stay at their Java defaults in the bean.
        MessageExtrasBean bean = new com.google.gson.Gson().fromJson(json, MessageExtrasBean.class);

        ImageView imageView = (ImageView) helper.getView(R.id.iv_avatar);

        // The user name is joined directly to the message_reply_text resource string, with no
        // separator added.
        String name = bean.getUserName() + mContext.getResources().getString(R.string.message_reply_text);


        String photo = bean.getPhoto();
        // An empty photo string falls back to the launcher icon; any other value is loaded as a
        // URL by Glide.
        if (photo.equals("")) {
            helper.setImageResource(R.id.iv_avatar, R.mipmap.ic_launcher);
        } else {
            Glide.with(mContext).load(photo).into(imageView);
        }

        helper.setText(R.id.tv_reply_name, name);
        // The creation timestamp is shown as year-month-day followed by hours and minutes.
        helper.setText(R.id.tv_date, DateUtils.formatTimestamp(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_good_discrap, item.getTitle());
        helper.setText(R.id.tv_message, item.getMessage());
    }
}
