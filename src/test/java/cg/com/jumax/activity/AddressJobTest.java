package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;

/** Delivery addresses: list, add with the area and contacts pickers, edit, default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {
    /** The phone contacts the contacts picker reads, as the Android contacts provider gives them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the projection, selection and order, so every query returns the same two rows,
         * Lily before Bob; the picker's own ordering is what puts Bob first.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_ID});
            c.addRow(new Object[]{"Lily", "139 8765 4321", null});
            c.addRow(new Object[]{"Bob", "158 1234 5678", null});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * reset() must come before anything else so no cookie, token, EventBus subscriber or default
     * address from an earlier test leaks in.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        CartUi.closeAll();
    }

    /** The address list opened from the user centre's settings. */
    static AddressListActivity addressList(MainActivity main) {
        // Tab 4 is the user centre; its settings icon appears only once the tab has loaded, hence
        // the wait before clicking it.
        View user = CartUi.tab(main, 4);
        TestServer.waitUntil(() -> user.findViewById(R.id.iv_setting) != null);
        AppUi.click(user.findViewById(R.id.iv_setting));
        UserSetActivity set = CartUi.next(main, UserSetActivity.class);
        AppUi.click(set.findViewById(R.id.tr_address_manager));
        return CartUi.next(set, AddressListActivity.class);
    }

    static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The address rows' receiver names, laid out. */
    static String names(AddressListActivity list) {
        // Names are joined with single spaces in row order, e.g. "甲 乙", so tests check order as
        // well as content.
        StringBuilder b = new StringBuilder();
        for (View row : CartUi.rows(list.findViewById(R.id.recycle_address))) {
            b.append(AppUi.text(row, R.id.tv_name)).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void addingAnAddressWithTheAreaAndContactsPickersThenEditingIt() throws Exception {
        // Registers the Contacts provider under the contacts authority, so the picker reads the
        // two rows above instead of an empty device.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        CartUi member = CartUi.member();
        AddressListActivity list = addressList(CartUi.start());
        AppUi.click(list.findViewById(R.id.tv_addbtn));
        NewAddressActivity add = CartUi.next(list, NewAddressActivity.class);
        type(add, R.id.et_name, "王 五");
        AppUi.click(add.findViewById(R.id.iv_contect_icon));
        TelPhoneNoteActivity contacts = CartUi.next(add, TelPhoneNoteActivity.class);
        ListView people = ((StickyListHeadersListView) contacts.findViewById(R.id.lv_contacts)).getWrappedList();
        shadowOf(people).populateItems();
        // Lily comes first from the provider but Bob is item 0, so the picker sorts; item 1 is
        // therefore Lily.
        assertEquals("Bob", ((cg.com.jumax.bean.PhoneInfo) people.getItemAtPosition(0)).getName());
        shadowOf(people).performItemClick(1);
        CartUi.back(contacts, add);
        // Lily's number "139 8765 4321" arrives with its spaces removed.
        assertEquals("13987654321", AppUi.text(add.getWindow().getDecorView(), R.id.et_telphone));
        // The area dialog's list fills only after the area data loads, so each try opens the
        // dialog, reads its count and dismisses it; the later click opens the one actually used.
        TestServer.waitUntil(() -> {
            AppUi.click(add.findViewById(R.id.tv_choose_area));
            AlertDialog areas = ShadowAlertDialog.getLatestAlertDialog();
            areas.dismiss();
            return areas.getListView().getCount() > 0;
        });
        AppUi.click(add.findViewById(R.id.tv_choose_area));
        CartUi.pick("上海");
        CartUi.pick("上海市");
        // Province and city texts are joined with no separator.
        assertEquals("上海上海市", AppUi.text(add.getWindow().getDecorView(), R.id.tv_choose_area));
        type(add, R.id.et_detail_address, "南京西路 1号");
        AppUi.click(add.findViewById(R.id.tv_save_btn));
        AppUi.waitToast("添加成功");
        assertTrue(add.isFinishing());
        // The form finishes itself after saving; the list is resumed so its rows reload, and the
        // typed "王 五" must show as "王五".
        CartUi.resume(list);
        TestServer.waitUntil(() -> names(list).equals("王五"));
        String saved = member.get("app/receiverAddress");
        // Spaces are also stripped from the stored phone and street; 上海市 must be stored as
        // cityCode 310100, and the first address becomes the default.
        assertTrue(saved, saved.contains("\"receiverCellphone\":\"13987654321\"") && saved.contains("\"cityCode\":310100")
                && saved.contains("\"receiverAddress\":\"南京西路1号\"") && saved.contains("\"isDefault\":\"YES\""));

        AppUi.click(CartUi.rows(list.findViewById(R.id.recycle_address)).get(0).findViewById(R.id.tv_address_fix));
        NewAddressActivity edit = CartUi.next(list, NewAddressActivity.class);
        // The edit form fills its fields asynchronously, so it waits for the stored name before
        // typing over it.
        TestServer.waitUntil(() -> "王五".equals(AppUi.text(edit.getWindow().getDecorView(), R.id.et_name)));
        type(edit, R.id.et_name, "王小五");
        AppUi.click(edit.findViewById(R.id.tv_save_btn));
        AppUi.waitToast("修改成功");
        CartUi.resume(list);
        TestServer.waitUntil(() -> names(list).equals("王小五"));
        // Saving an edit must keep the area chosen earlier.
        assertTrue(member.get("app/receiverAddress").contains("\"cityCode\":310100"));
    }

    @Test
    public void theFormChecksItsFieldsAndSendsNothing() throws Exception {
        CartUi member = CartUi.member();
        AddressListActivity list = addressList(CartUi.start());
        AppUi.click(list.findViewById(R.id.tv_addbtn));
        NewAddressActivity add = CartUi.next(list, NewAddressActivity.class);
        type(add, R.id.et_name, "  ");
        AppUi.click(add.findViewById(R.id.tv_save_btn));
        assertEquals("请输入收货人姓名", AppUi.toast());
        type(add, R.id.et_name, "陈三");
        AppUi.click(add.findViewById(R.id.tv_save_btn));
        assertEquals("请输入手机号", AppUi.toast());
        type(add, R.id.et_telphone, "12345678901");
        AppUi.click(add.findViewById(R.id.tv_save_btn));
        assertEquals("请输入正确的手机号", AppUi.toast());
        // A spaced number passes the phone check, since the next message is about the street.
        type(add, R.id.et_telphone, "137 1234 5678");
        type(add, R.id.et_detail_address, " ");
        AppUi.click(add.findViewById(R.id.tv_save_btn));
        assertEquals("请输入详细地址", AppUi.toast());
        // After a rejected save the button stays enabled and the form stays open.
        assertTrue(add.findViewById(R.id.tv_save_btn).isEnabled());
        assertFalse(add.isFinishing());
        assertTrue(member.get("app/receiverAddress").contains("\"items\":[]"));
    }

    @Test
    public void theCheckboxMovesTheDefaultAndDeletingAsksFirst() throws Exception {
        CartUi member = CartUi.member().address("甲").address("乙");
        AddressListActivity list = addressList(CartUi.start());
        TestServer.waitUntil(() -> names(list).equals("甲 乙"));
        // Ticking row 1 (乙) makes it the default, and the default moves to the top of the list.
        AppUi.click(CartUi.rows(list.findViewById(R.id.recycle_address)).get(1).findViewById(R.id.checkbox));
        TestServer.waitUntil(() -> names(list).equals("乙 甲"));
        String saved = member.get("app/receiverAddress");
        // The [^}]* keeps the match inside one address object, so isDefault YES must belong to 乙
        // itself.
        assertTrue(saved, saved.matches(".*\"receiverName\":\"乙\",[^}]*\"isDefault\":\"YES\".*")
                && !saved.contains("\"cityCode\":110000"));
        // The app's locally kept default address follows the change too.
        assertEquals("乙", cg.com.jumax.utils.DefaultReceiveAddressManager.getInstance().load().getReceiverName());

        // After the reorder, row 1 is 甲; deletion goes through only after the confirm dialog's 确定.
        AppUi.click(CartUi.rows(list.findViewById(R.id.recycle_address)).get(1).findViewById(R.id.tv_address_delete));
        AppUi.clickInDialog("确定");
        AppUi.waitToast("删除成功");
        TestServer.waitUntil(() -> names(list).equals("乙"));
        assertFalse(member.get("app/receiverAddress").contains("甲"));
    }

    @Test
    public void editingAnAddressThatIsNotTheDefaultKeepsTheDefault() throws Exception {
        CartUi member = CartUi.member().address("甲").address("乙");
        AddressListActivity list = addressList(CartUi.start());
        TestServer.waitUntil(() -> names(list).equals("甲 乙"));
        AppUi.click(CartUi.rows(list.findViewById(R.id.recycle_address)).get(1).findViewById(R.id.tv_address_fix));
        NewAddressActivity edit = CartUi.next(list, NewAddressActivity.class);
        TestServer.waitUntil(() -> "乙".equals(AppUi.text(edit.getWindow().getDecorView(), R.id.et_name)));
        type(edit, R.id.et_detail_address, "建国路2号");
        AppUi.click(edit.findViewById(R.id.tv_save_btn));
        AppUi.waitToast("修改成功");
        assertTrue(member.get("app/receiverAddress").matches(".*\"receiverName\":\"甲\",[^}]*\"isDefault\":\"YES\".*"));
    }

    /** With no address yet: the confirm screen sends the user to add one and pick it. */
    @Test
    public void checkoutWithoutAnAddressAddsOneAndPicksIt() throws Exception {
        CartUi member = CartUi.member().cart(107, 10701, 1);
        OrderConfirmActivity confirm = CheckoutJobTest.settle(CartUi.start());
        assertTrue(AppUi.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还没有收货地址") != null);
        AppUi.clickInDialog("添加");
        AddressListActivity list = CartUi.next(confirm, AddressListActivity.class);
        AppUi.click(list.findViewById(R.id.tv_addbtn));
        NewAddressActivity add = CartUi.next(list, NewAddressActivity.class);
        type(add, R.id.et_name, "卫四");
        type(add, R.id.et_telphone, "15012345678");
        type(add, R.id.et_detail_address, "长安街2号");
        AppUi.click(add.findViewById(R.id.tv_save_btn));
        AppUi.waitToast("添加成功");
        CartUi.resume(list);
        TestServer.waitUntil(() -> names(list).equals("卫四"));
        // Tapping a row picks that address and returns to the confirm screen, whose no-address
        // dialog must no longer show.
        AppUi.click(CartUi.rows(list.findViewById(R.id.recycle_address)).get(0));
        CartUi.back(list, confirm);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Lays out the confirm list's rows so the receiver label can be read from the header.
        CartUi.rows(confirm.findViewById(R.id.recycle_confirm_order));
        assertEquals("收件人：卫四", AppUi.text(confirm.getWindow().getDecorView(), R.id.tv_name));
        PayActivity pay = CheckoutJobTest.submit(confirm);
        // The order id shown on the pay screen fetches the stored order, which must carry the
        // picked receiver.
        assertTrue(member.get("app/order/" + AppUi.text(pay.getWindow().getDecorView(), R.id.tv_order_id)).contains("\"receiver\":\"卫四\""));
    }
}
