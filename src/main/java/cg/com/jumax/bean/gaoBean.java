package cg.com.jumax.bean;

/**
 * Client-only province or city item for the picker, built from gaoTreBean. id is the region
 * code. toString returns the name, which is what the picker wheel shows.
 */
public class gaoBean {

    private int id;
    private String name;

    public gaoBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
