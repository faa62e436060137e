package cg.com.jumax.bean;

/**
 * EventBus payload of Event.CODE_301. The fields are read directly.
 */
public class PositionBean {

    public int grupPosition;
    public boolean isChildChecked;

    public PositionBean(int grupPosition, boolean isChildChecked) {
        this.grupPosition = grupPosition;
        this.isChildChecked = isChildChecked;
    }
}
