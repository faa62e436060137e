package cg.com.jumax.bean;

/**
 * Client-only phone contact. id is the contact's PHOTO_ID and may be null; pinYin is the sort key.
 */
public class PhoneInfo {

    private String name;
    private String number;
    private String id;
    private String pinYin;

    public PhoneInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}
