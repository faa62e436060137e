package cg.com.jumax.bean;

import java.io.Serializable;

/**
 * A promotion attached to a cart or pre-order line. Serializable because preOrderResponse holds
 * one and travels in a Bundle.
 */
public class ActivityBean implements Serializable {

    private int activityId;
    private String activityName;

    public int getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }
}
