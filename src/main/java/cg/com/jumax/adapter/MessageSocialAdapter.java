package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.MessageExtrasBean;
import cg.com.jumax.response.MessageResp;
import cg.com.jumax.utils.DateUtils;

import com.a.a.g_2;
import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;
import com.google.a.e_2;

import java.util.List;

public class MessageSocialAdapter extends b_2<MessageResp.ItemsBean, c_2> {

    public MessageSocialAdapter(List<MessageResp.ItemsBean> data) {
        super(R.layout.item_message_social, data);
    }

    @Override
    protected void a(c_2 helper, MessageResp.ItemsBean item) {
        String json = item.getExtras();
        // The extras JSON is parsed again on every bind; nothing is cached between binds.
        MessageExtrasBean bean = new com.google.a.e_2().a(json, MessageExtrasBean.class);

        ImageView imageView = (ImageView) helper.d(R.id.iv_avatar);

        // The reply text resource is appended directly after the user name, with no separator.
        String name = bean.getUserName() + g.getResources().getString(R.string.message_reply_text);


        String photo = bean.getPhoto();
        // getPhoto() must not be null here. Only an empty string selects the launcher icon.
        if (photo.equals("")) {
            helper.b(R.id.iv_avatar, R.mipmap.ic_launcher);
        } else {
            g_2.b(g).a(photo).a(imageView);
        }

        helper.a(R.id.tv_reply_name, name);
        helper.a(R.id.tv_date, DateUtils.formatTimestamp(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.a(R.id.tv_good_discrap, item.getTitle());
        helper.a(R.id.tv_message, item.getMessage());
    }
}
