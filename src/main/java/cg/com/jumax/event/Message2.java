package cg.com.jumax.event;

// Message carrying a numeric code and an optional payload
public class Message2 {

    /**
     * These codes are mutable static ints, not final. A switch cannot use them as case labels, so
     * compare them with ==.
     */
    public static int CODE_100 = 100;

    public static int CODE_101 = 101;

    public static int CODE_102 = 102;

    public static int CODE_103 = 103;

    public static int CODE_104 = 104;

    public static int CODE_105 = 105;

    public static int CODE_106 = 106;

    public static int CODE_107 = 107;

    public static int CODE_108 = 108;

    public static int CODE_109 = 109;

    public static int CODE_110 = 110;

    public static int CODE_111 = 111;

    public static int CODE_113 = 113;

    public static int CODE_112 = 112;

    public static int CODE_114 = 114;

    // Named forms of the try-on codes, as tested by GroupBuyingDetailActivity.
    public static int CLOSE_TRY = 101;
    public static int SELECT_TRY_SKU = 102;
    public static int SHOW_TRY_PAGE = 103;
    public static int SHOW_TRY_AMOUNT = 104;
    public static int SHOW_TRY_SUBMIT = 105;
    public static int BACK_TO_TRY_SUBMIT = 106;
    public static int RESHOW_TRY_SUBMIT = 107;
    public static int BACK_TO_TRY_AMOUNT = 108;
    public static int RESELECT_TRY_AMOUNT = 109;

    // A saved address: AddressListActivity reloads. 124 is used by no other event.
    public static int ADDRESS_CHANGED = 124;

    // An order tab switch; 128 is used by no other event (on 113 the tab the switch creates loaded
    // its first page twice, and showed its orders twice).
    public static int ORDER_PAGE_CHANGED = 128;

    // Cart line quantity one more / one less (payload the line), and the cart's unused 106 branch:
    // codes of their own, since the try-on dialog posts 104-106 with other payloads.
    public static int CART_QUANTITY_ADDED = 125;
    public static int CART_QUANTITY_REDUCED = 126;
    public static int CART_ITEMS = 127;

    public int what;

    public Object payload;

    /**
     * The constructor stores both values as given. Payload may be null, and what is not checked
     * against the CODE_ constants.
     */
    public Message2(int what, Object payload) {
        this.what = what;
        this.payload = payload;

    }

}
