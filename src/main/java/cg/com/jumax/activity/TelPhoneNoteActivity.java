/*
 * Lets the user pick a phone number from the device contacts and returns it to the calling
 * activity as the result extra "number". initView reads all phone rows, removes duplicates,
 * attaches a pinyin key to each, sorts by that key and hands the list to ContactsAdapter for a
 * sticky-header list. A pinyin side bar jumps to the first contact for a touched letter, and the
 * list's scroll listener keeps the side bar highlight in step. A handler shows a large letter
 * overlay, hides it after 1.5 s, and gates the overlay during flings through the shared
 * scrollSettleFlag.
 */
package cg.com.jumax.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.LruCache;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.ContactsAdapter;
import cg.com.jumax.bean.PhoneInfo;
import cg.com.jumax.utils.PinYinHelper;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.PinYinSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class TelPhoneNoteActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv_contacts)
    StickyListHeadersListView lvContacts;
    @BindView(R.id.py_side_bar)
    PinYinSideBar sidebar;
    @BindView(R.id.tv_contact_letter)
    TextView letter;
    @BindView(R.id.et_search_contact)
    EditText etSearch;

    private ArrayList<PhoneInfo> contacts;
    private ContactsAdapter contactAdapter;
    /**
     * Created in the constructor, so it binds to the looper of the thread that constructs the
     * activity; onDestroy clears its queue and nulls it.
     */
    private Handler mHandler;
    private final int showLetterMsg = 2;
    private final int hideLetterMsg = 1;
    private final int scrollSettleMsg = 3;
    /**
     * Set once a fling has lasted 300 ms; while set, each scroll frame of that fling re-shows the
     * letter overlay. Cleared when the list goes idle or the overlay hides.
     */
    private boolean scrollSettleFlag = false;
    private Comparator<PhoneInfo> pinYinComparator;
    private LruCache<String, Bitmap> lruCache;


    public TelPhoneNoteActivity() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case showLetterMsg:
                        String letterStr = (String) msg.obj;
                        letter.setText(letterStr);
                        letter.setVisibility(View.VISIBLE);
                        // Every show schedules a hide 1.5 s later; callers remove pending hides
                        // before sending a show, so only the newest show's hide stays queued.
                        sendEmptyMessageDelayed(hideLetterMsg, 1500);
                        break;
                    case hideLetterMsg:
                        letter.setVisibility(View.GONE);
                        // Because onScroll keeps removing the hide and re-sending a show while
                        // flinging, this runs 1.5 s after the last such frame; clearing the flag
                        // then keeps the overlay off until a new fling has lasted 300 ms.
                        scrollSettleFlag = false;
                        break;
                    case scrollSettleMsg:
                        scrollSettleFlag = true;
                        break;
                }
            }
        };
        // Relies on fillPinYin having set each contact's key; keys other than "#" use
        // String.compareTo, so "li" sorts before "wang" and both before "#".
        pinYinComparator = new Comparator<PhoneInfo>() {
            public int comparePinYin(PhoneInfo lhs, PhoneInfo rhs) {
                String a = lhs.getPinYin();
                String b = rhs.getPinYin();
                // "#" entries sort last and are equal to each other
                return b.equals("#") ? (a.equals("#") ? 0 : -1) : a.equals("#") ? 1 : a.compareTo(b);
            }

            @Override
            public int compare(PhoneInfo lhs, PhoneInfo rhs) {
                return comparePinYin(lhs, rhs);
            }
        };
        //创建内存缓存
        int maxMemory = (int) Runtime.getRuntime().maxMemory() / 10;//内存空间十分之一
        // The cast binds before the division, so maxMemory is narrowed to int and then divided;
        // for 268435456 the cap is 26843545. The cache goes to ContactsAdapter and is emptied in
        // onDestroy.
        lruCache = new LruCache<>(maxMemory);
    }

    /**
     * Queries every row of the phone-number table, making one PhoneInfo per row, so a contact with
     * two numbers yields two entries. A RuntimeException, such as the SecurityException thrown
     * when contact access is denied, shows a toast and returns whatever was read before it; the
     * cursor is closed in every case.
     */
    private ArrayList<PhoneInfo> readContacts(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        ArrayList<PhoneInfo> contacts = new ArrayList<>();
        try {
            cursor = resolver.query(Phone.CONTENT_URI, null, null, null, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
                String smid = cursor.getString(cursor.getColumnIndex(Phone.PHOTO_ID));
                // Spaces are stripped from the number, so "138 0000 0000" is stored as
                // "13800000000".
                PhoneInfo phone = new PhoneInfo(name, number.replace(" ", ""));
                // The photo id column is what gets stored as the contact's id.
                phone.setId(smid);
                contacts.add(phone);
            }
        } catch (RuntimeException e) {
            ToastUtils.show(this, "您已禁用了获取通讯录权限，请在设置中打开");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    private void fillPinYin(List<PhoneInfo> contacts) {
        for (PhoneInfo contact : contacts) {
            String name = contact.getName();
            String pyString = PinYinHelper.getInstance().toPinYin(name);
            contact.setPinYin(pyString);
        }
    }

    /**
     * Works in place through a LinkedHashSet, keeping the first of each group of equal items in
     * their original order; equality comes from PhoneInfo's equals and hashCode. The returned list
     * is the same object that was passed in.
     */
    private List<String> removeDuplicates(List list) {
        Set set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_telphone_note;
    }

    @Override
    public void initView() {
        setTopBar(R.mipmap.ic_back, "通讯录");
        contacts = readContacts(this);
        removeDuplicates(contacts);
        // Keys must be filled before sorting because the comparator reads them.
        fillPinYin(contacts);
        // Sorting groups contacts by initial, which the side-bar lookup needs to land on the first
        // contact of a letter.
        Collections.sort(contacts, pinYinComparator);
        contactAdapter = new ContactsAdapter(this, contacts, lruCache);
        lvContacts.setDivider(null);
        lvContacts.setAdapter(contactAdapter);
        lvContacts.setOnItemClickListener(this);
        lvContacts.setOnScrollListener(new AbsListView.OnScrollListener() {
            int scrollState;
            int firstVisible;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisible = firstVisibleItem;
                if (contacts != null && contacts.size() > 0) {
                    // The side bar highlight follows the pinyin initial of the topmost visible
                    // row.
                    String currentChar = contacts.get(firstVisibleItem).getPinYin().substring(0, 1);
                    sidebar.setChoosedChar(currentChar);
                    // During a fling the overlay appears only once the fling has lasted 300 ms;
                    // the pending hide is dropped each frame so the overlay stays up while the
                    // fling continues. It shows the name's first character, not the pinyin
                    // initial.
                    if (scrollState == SCROLL_STATE_FLING && scrollSettleFlag) {
                        mHandler.removeMessages(hideLetterMsg);
                        Message msg = Message.obtain();
                        msg.obj = contacts.get(firstVisibleItem).getName().substring(0, 1);
                        msg.what = showLetterMsg;
                        mHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
                switch (scrollState) {
                    // Going idle cancels a pending settle and closes the gate, so a fling shorter
                    // than 300 ms never triggers the overlay.
                    case SCROLL_STATE_IDLE:
                        scrollSettleFlag = false;
                        mHandler.removeMessages(scrollSettleMsg);
                        break;
                    case SCROLL_STATE_FLING:
                        mHandler.removeMessages(scrollSettleMsg);
                        // Restarting the 300 ms timer at each fling start means only a fling that
                        // lasts that long opens the gate.
                        mHandler.sendEmptyMessageDelayed(scrollSettleMsg, 300);
                        break;
                }
            }
        });
        sidebar.setOnTouchingLetterChangedListener(new PinYinSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Linear scan for the first contact whose initial matches the touched letter,
                // ignoring case; since the list is sorted, this is the start of that letter's
                // block. If no contact matches, the list does not move and no overlay shows.
                for (int i = 0; i < contacts.size(); i++) {
                    if (s.equalsIgnoreCase(contacts.get(i).getPinYin().substring(0, 1))) {
                        mHandler.removeMessages(hideLetterMsg);
                        lvContacts.setSelection(i);
                        Message msg = Message.obtain();
                        msg.what = showLetterMsg;
                        msg.obj = s.toUpperCase();
                        mHandler.sendMessage(msg);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so no delayed show, hide or settle runs
        // against the destroyed views.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        lruCache.evictAll();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String number = contacts.get(position).getNumber();

        Intent intent = new Intent();
        intent.putExtra("number", number);
        // The picked number goes back to the caller with RESULT_OK, and the screen closes.
        setResult(RESULT_OK, intent);
        finish();
    }
}
