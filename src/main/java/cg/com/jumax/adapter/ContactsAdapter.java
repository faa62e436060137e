/*
 * Feeds a sticky-header list of phone contacts. Rows show name, number and an avatar, and headers
 * group rows by the first character of each contact's pinyin. getHeaderId and getHeaderView read
 * the same first character, so a header is drawn once per run of equal ids. Avatars are fetched
 * through DisplayUtils with an LruCache the caller supplies and shares.
 */
package cg.com.jumax.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.PhoneInfo;
import cg.com.jumax.utils.DisplayUtils;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.List;

public class ContactsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;
    private List<PhoneInfo> contacts;
    private LruCache<String, Bitmap> avatarCache;

    public ContactsAdapter(Context context, List<PhoneInfo> contacts, LruCache<String, Bitmap> avatarCache) {
        this.context = context;
        this.contacts = contacts;
        this.avatarCache = avatarCache;
    }

    /**
     * Rows are grouped by the raw char, but the header text is upper-cased. So pinyin "Li" gives
     * id 76 and "li" gives 108: two headers, both showing "L". An empty pinyin string throws
     * StringIndexOutOfBoundsException.
     */
    @Override
    public long getHeaderId(int position) {
        //返回char的ascii码作为id
        return contacts.get(position).getPinYin().charAt(0);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        // The header TextView is styled only when first created. Reused headers keep that styling
        // and only get new text.
        if (convertView == null) {
            tv = new TextView(context);
            tv.setBackgroundColor(context.getResources().getColor(R.color.white));//设置背景颜色
            tv.setTextSize(DisplayUtils.spToPx(context, 6));
            int dp10 = DisplayUtils.dpToPixels(context, 10);
            int dp5 = DisplayUtils.dpToPixels(context, 6);
            tv.setPadding(dp10, dp5, dp10, dp5);//设置padding
            tv.setTextColor(context.getResources().getColor(R.color.text_common));
        } else {
            tv = (TextView) convertView;
        }
        tv.setText(contacts.get(position).getPinYin().substring(0, 1).toUpperCase());
        return tv;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // View-holder pattern: views are looked up once per inflated row and kept in the tag for
        // reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_contacts, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_contact_name);
            holder.numberView = (TextView) convertView.findViewById(R.id.tv_contact_number);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(contacts.get(position).getName());
        holder.numberView.setText(contacts.get(position).getNumber());
        // Passes the contact id, a fallback drawable and the shared cache, and sets whatever
        // bitmap comes back.
        holder.avatarView.setImageBitmap(DisplayUtils.loadContactAvatar(context, contacts.get(position).getId(), R.drawable.user_img, avatarCache));
        return convertView;
    }

    public static class ViewHolder {
        TextView nameView;
        TextView numberView;
        ImageView avatarView;
    }
}
