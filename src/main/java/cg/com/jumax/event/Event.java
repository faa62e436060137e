package cg.com.jumax.event;

// Message carrying a numeric code, a payload and an extra int argument
public class Event {

    public static int CODE_301 = 301;
    public int what;
    public Object payload;
    public int arg1;

    /**
     * arg1 carries an extra int beside what and payload. None of the three values is checked.
     */
    public Event(int what, Object payload, int arg1) {
        this.what = what;
        this.payload = payload;
        this.arg1 = arg1;
    }
}
