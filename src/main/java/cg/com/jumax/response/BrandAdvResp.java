/*
 * Holds one advert placement record and the adverts inside it as plain mutable objects. Each
 * setter stores its argument unchanged and each getter returns the stored value, with no checks or
 * conversions. The outer object describes the placement, and its list holds one AdvertRespListBean
 * per advert. No field is tied to another, so a caller fills each value separately, and any field
 * never set keeps the Java default of 0 or null.
 */
package cg.com.jumax.response;

import java.util.List;

/**
 * Top-level holder for one placement. Every numeric field, ids included, is a double, so a caller
 * that wants an integer must cast; whole numbers convert exactly up to 2^53.
 */
public class BrandAdvResp {

  /**
   * Kept apart from advertRespList and never recomputed from it: setting this to 3 while the list
   * holds 2 entries leaves both values as set.
   */
  private double advertNum;
  private double advertPlaceId;
  private String advertPlaceName;
  /**
   * A plain string with no allowed values enforced here; it is stored and returned exactly as
   * given.
   */
  private String deleted;
  private double displayOrder;
  private double lastUpdate;
  private double partionId;
  private double version;
  /**
   * Null until setAdvertRespList runs, so callers iterating it must handle null as well as an
   * empty list.
   */
  private List<AdvertRespListBean> advertRespList;

  public double getAdvertNum() {
    return advertNum;
  }

  public double getAdvertPlaceId() {
    return advertPlaceId;
  }

  public String getAdvertPlaceName() {
    return advertPlaceName;
  }

  public String getDeleted() {
    return deleted;
  }

  public double getDisplayOrder() {
    return displayOrder;
  }

  public double getLastUpdate() {
    return lastUpdate;
  }

  public double getPartionId() {
    return partionId;
  }

  public double getVersion() {
    return version;
  }

  /**
   * Returns the stored list itself, not a copy, so adding or removing through the result changes
   * this object.
   */
  public List<AdvertRespListBean> getAdvertRespList() {
    return advertRespList;
  }

  public void setAdvertNum(double advertNum) {
    this.advertNum = advertNum;
  }

  public void setAdvertPlaceId(double advertPlaceId) {
    this.advertPlaceId = advertPlaceId;
  }

  public void setAdvertPlaceName(String advertPlaceName) {
    this.advertPlaceName = advertPlaceName;
  }

  public void setDeleted(String deleted) {
    this.deleted = deleted;
  }

  public void setDisplayOrder(double displayOrder) {
    this.displayOrder = displayOrder;
  }

  public void setLastUpdate(double lastUpdate) {
    this.lastUpdate = lastUpdate;
  }

  public void setPartionId(double partionId) {
    this.partionId = partionId;
  }

  public void setVersion(double version) {
    this.version = version;
  }

  /**
   * Stores the reference it is given, so later changes the caller makes to that list show through
   * getAdvertRespList.
   */
  public void setAdvertRespList(List<AdvertRespListBean> advertRespList) {
    this.advertRespList = advertRespList;
  }

  /**
   * Static nested type, so it can be created without an enclosing BrandAdvResp; one instance
   * describes one advert.
   */
  public static class AdvertRespListBean {

    private double advertId;
    private String advertName;
    /**
     * Repeats the placement id as a separate field; nothing checks that it equals the enclosing
     * object's advertPlaceId.
     */
    private double advertPlaceId;
    /**
     * Status and the deleted flag below are plain strings; no code here checks or interprets their
     * values.
     */
    private String advertStatus;
    private double createTime;
    private double createUserId;
    private String createUserName;
    private String deleted;
    private double displayOrder;
    /**
     * startTime and endTime are independent doubles with no ordering check, so an endTime below
     * startTime is stored as given.
     */
    private double endTime;
    private String jumpTarget;
    private double lastUpdate;
    private double partionId;
    private double startTime;
    private String terminalType;
    private double updateTime;
    private double updateUserId;
    private String updateUserName;
    /**
     * url and urlHref are two separate strings; neither is derived from or checked against the
     * other.
     */
    private String url;
    private String urlHref;
    private double version;

    public double getAdvertId() {
      return advertId;
    }

    public String getAdvertName() {
      return advertName;
    }

    public double getAdvertPlaceId() {
      return advertPlaceId;
    }

    public String getAdvertStatus() {
      return advertStatus;
    }

    public double getCreateTime() {
      return createTime;
    }

    public double getCreateUserId() {
      return createUserId;
    }

    public String getCreateUserName() {
      return createUserName;
    }

    public String getDeleted() {
      return deleted;
    }

    public double getDisplayOrder() {
      return displayOrder;
    }

    public double getEndTime() {
      return endTime;
    }

    public String getJumpTarget() {
      return jumpTarget;
    }

    public double getLastUpdate() {
      return lastUpdate;
    }

    public double getPartionId() {
      return partionId;
    }

    public double getStartTime() {
      return startTime;
    }

    public String getTerminalType() {
      return terminalType;
    }

    public double getUpdateTime() {
      return updateTime;
    }

    public double getUpdateUserId() {
      return updateUserId;
    }

    public String getUpdateUserName() {
      return updateUserName;
    }

    public String getUrl() {
      return url;
    }

    public String getUrlHref() {
      return urlHref;
    }

    public double getVersion() {
      return version;
    }

    public void setAdvertId(double advertId) {
      this.advertId = advertId;
    }

    public void setAdvertName(String advertName) {
      this.advertName = advertName;
    }

    public void setAdvertPlaceId(double advertPlaceId) {
      this.advertPlaceId = advertPlaceId;
    }

    public void setAdvertStatus(String advertStatus) {
      this.advertStatus = advertStatus;
    }

    public void setCreateTime(double createTime) {
      this.createTime = createTime;
    }

    public void setCreateUserId(double createUserId) {
      this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
      this.createUserName = createUserName;
    }

    public void setDeleted(String deleted) {
      this.deleted = deleted;
    }

    public void setDisplayOrder(double displayOrder) {
      this.displayOrder = displayOrder;
    }

    public void setEndTime(double endTime) {
      this.endTime = endTime;
    }

    public void setJumpTarget(String jumpTarget) {
      this.jumpTarget = jumpTarget;
    }

    public void setLastUpdate(double lastUpdate) {
      this.lastUpdate = lastUpdate;
    }

    public void setPartionId(double partionId) {
      this.partionId = partionId;
    }

    public void setStartTime(double startTime) {
      this.startTime = startTime;
    }

    public void setTerminalType(String terminalType) {
      this.terminalType = terminalType;
    }

    public void setUpdateTime(double updateTime) {
      this.updateTime = updateTime;
    }

    public void setUpdateUserId(double updateUserId) {
      this.updateUserId = updateUserId;
    }

    public void setUpdateUserName(String updateUserName) {
      this.updateUserName = updateUserName;
    }

    public void setUrl(String url) {
      this.url = url;
    }

    public void setUrlHref(String urlHref) {
      this.urlHref = urlHref;
    }

    public void setVersion(double version) {
      this.version = version;
    }
  }
}
