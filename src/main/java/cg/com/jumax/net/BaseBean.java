package cg.com.jumax.net;

/**
 * Base of the JSON request beans given to RetrofitClient.Builder.jsonBody, and an in-memory
 * id/name pair (point-shop tabs, the chosen experience center). id and name are transient, so
 * Gson leaves them out of the subclasses' request bodies.
 */
public class BaseBean {

    private transient long id;
    private transient String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
