package cg.com.jumax.bean;

/**
 * Parsed from the JSON text held in MessageResp.ItemsBean.extras, not from a response.
 */
public class MessageExtrasBean {

    private String userName;
    private String photo;

    public String getUserName() {
        return userName;
    }

    public String getPhoto() {
        return photo;
    }
}
