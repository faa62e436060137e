/*
 * Models a two-level region tree for one region: its own code, name, English name, type and audit
 * fields plus a list of child regions. Each child, a GeoRespListBean, carries the same scalar
 * fields but has no list of its own, so the structure stops at depth two. Getters and setters pass
 * values through unchanged with no checks.
 */
package cg.com.jumax.bean;

import java.util.List;

public class gaoTreBean {


    /**
     * code : 110000
     * name : 北京市
     * parentCode : 0
     * zip : null
     * nameEn : Beijing
     * geoType : province
     * version : 33
     * createUserId : 0
     * deleted : 0
     * lastUpdate : 1451552400000
     * geoId : 784
     * geoRespList : [{"code":110101,"name":"东城区","parentCode":110100,"zip":null,"nameEn":"Dongcheng","geoType":"city","version":33,"createUserId":0,"deleted":0,"lastUpdate":1451552400000,"geoId":785},{"code":110102,"name":"西城区","parentCode":110100,"zip":null,"nameEn":"Xicheng","geoType":"city","version":33,"createUserId":0,"deleted":0,"lastUpdate":1451552400000,"geoId":786}]
     */

    private int code;
    private String name;
    /**
     * parentCode is a plain int; nothing here checks that it matches any other node's code, and
     * the top node's sample value 0 is just a stored number.
     */
    private int parentCode;
    /**
     * zip is a String so it can hold null, which the sample shows for both levels.
     */
    private String zip;
    private String nameEn;
    private String geoType;
    private int version;
    private int createUserId;
    private String deleted;
    /**
     * lastUpdate is a long, wide enough for values such as 1451552400000 that exceed int's
     * 2147483647.
     */
    private long lastUpdate;
    private int geoId;
    /**
     * Child regions; stays null until setGeoRespList is called, so a loop over getGeoRespList()
     * needs a null check first.
     */
    private List<GeoRespListBean> geoRespList;

    public int getCode() {
        return code;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getDeleted() {
        return deleted;
    }

    public int getGeoId() {
        return geoId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean's children.
     */
    public List<GeoRespListBean> getGeoRespList() {
        return geoRespList;
    }

    public String getGeoType() {
        return geoType;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public int getParentCode() {
        return parentCode;
    }

    public int getVersion() {
        return version;
    }

    public String getZip() {
        return zip;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setGeoRespList(List<GeoRespListBean> geoRespList) {
        this.geoRespList = geoRespList;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setParentCode(int parentCode) {
        this.parentCode = parentCode;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Static nested class, so instances are created without a gaoTreBean and hold no reference to
     * one.
     */
    public static class GeoRespListBean {
        /**
         * code : 110101
         * name : 东城区
         * parentCode : 110100
         * zip : null
         * nameEn : Dongcheng
         * geoType : city
         * version : 33
         * createUserId : 0
         * deleted : 0
         * lastUpdate : 1451552400000
         * geoId : 785
         */

        private int code;
        private String name;
        /**
         * A child's parentCode is stored as given; nothing here ties it to the enclosing bean's
         * code.
         */
        private int parentCode;
        private String zip;
        private String nameEn;
        private String geoType;
        private int version;
        private int createUserId;
        private String deleted;
        private long lastUpdate;
        /**
         * geoId is an int separate from code; each level has both and neither is derived from the
         * other.
         */
        private int geoId;

        public int getCode() {
            return code;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getDeleted() {
            return deleted;
        }

        public int getGeoId() {
            return geoId;
        }

        public String getGeoType() {
            return geoType;
        }

        public long getLastUpdate() {
            return lastUpdate;
        }

        public String getName() {
            return name;
        }

        public String getNameEn() {
            return nameEn;
        }

        public int getParentCode() {
            return parentCode;
        }

        public int getVersion() {
            return version;
        }

        public String getZip() {
            return zip;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setGeoId(int geoId) {
            this.geoId = geoId;
        }

        public void setGeoType(String geoType) {
            this.geoType = geoType;
        }

        public void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setParentCode(int parentCode) {
            this.parentCode = parentCode;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Stores the zip as given, null included.
         */
        public void setZip(String zip) {
            this.zip = zip;
        }
    }
}
