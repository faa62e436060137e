/*
 * Holds one user's profile and account data: identity and contact details, password, salt and pay
 * password strings, region, level, balances, points, coupon count, sign-in state and audit fields.
 * Each field is private with a getter and setter that pass the value through unchanged, with no
 * checks. Only nickname and photo start with a value ("" rather than null); every other String
 * starts as null and every number as zero.
 */
package cg.com.jumax.bean;

public class UserDetailBean {

    /**
     * userId is a String while the other ids here are int, long or double, so comparing a user id
     * with, say, storeUserId needs an explicit conversion.
     */
    private String userId;//用户id
    private String vipcode;//用户code码
    private String userName;//用户名
    private String cellphone;//手机号码
    private String email;//email
    private String password;//密码
    private String idCardNo;//证件号码
    private String gender;//性别
    /**
     * birthday, lastLoginTime, updateTime, createTime and lastUpdate are long, which holds values
     * such as 1507622823371 that are far past int's limit of 2147483647.
     */
    private long birthday;//生日
    private String passwordSalt;//密码盐
    private String userStatus;//用户状态
    private String fullName;//用户真实姓名
    private int provinceId;//省份编码
    private String provinceName;//省份名称
    private int cityCode;//城市编码
    private String locationProvince;//省份符号
    private String locationCity;//城市符号
    private String leverName;//等级名称
    /**
     * presentAccount and cashAccount are ints, so they hold whole units only; a balance with a
     * fractional part cannot be stored, unlike pointAccount, which is a double.
     */
    private int presentAccount;//可用积分
    private int cashAccount;//可用余额
    private int couponNum;//优惠券数量
    private long lastLoginTime;//最后一次登陆时间
    private String lastLoginIp;//最后一次登陆ip
    private String registSource;//注册来源
    private int userLevelId;//级别id
    /**
     * isSign is an int, not a boolean, so callers compare it against a number.
     */
    private int isSign;//签到状态
    /**
     * The audit ids mix types: updateUserId is a double while createUserId is an int, so the two
     * cannot be compared without a cast.
     */
    private double updateUserId;//更新用户id
    private String updateUserName;
    private String passwordPay;//支付密码
    private int growthValue;//成长值
    private int partionId;
    private double displayOrder;
    private String deleted;
    private long updateTime;
    private long createTime;
    /**
     * pointAccount is a double, so sums of it can carry binary rounding error; adding 0.1 ten
     * times gives 0.9999999999999999, not 1.0.
     */
    private double pointAccount;//可用点数
    private long lastUpdate;
    private int createUserId;
    private int version;
    /**
     * storeId is an int but storeUserId is a long; int tops out at 2147483647, so a storeUserId
     * above that cannot be copied into storeId without loss.
     */
    private int storeId;
    private String securityLevel;
    /**
     * nickname and photo default to "" so their getters return a non-null value on a fresh bean; a
     * setter call with null still replaces it with null.
     */
    private String nickname = "";
    private String photo = "";//地址
    private long storeUserId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVipcode() {
        return vipcode;
    }

    public void setVipcode(String vipcode) {
        this.vipcode = vipcode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the password string exactly as stored; the bean does no hashing or masking.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * passwordSalt is kept beside password, and nothing in this class combines them.
     */
    public String getPasswordSalt() {
        return passwordSalt;
    }

    public void setPasswordSalt(String passwordSalt) {
        this.passwordSalt = passwordSalt;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getLocationProvince() {
        return locationProvince;
    }

    public void setLocationProvince(String locationProvince) {
        this.locationProvince = locationProvince;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public String getLeverName() {
        return leverName;
    }

    public void setLeverName(String leverName) {
        this.leverName = leverName;
    }

    public int getPresentAccount() {
        return presentAccount;
    }

    public void setPresentAccount(int presentAccount) {
        this.presentAccount = presentAccount;
    }

    public int getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(int cashAccount) {
        this.cashAccount = cashAccount;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public String getRegistSource() {
        return registSource;
    }

    public void setRegistSource(String registSource) {
        this.registSource = registSource;
    }

    public int getUserLevelId() {
        return userLevelId;
    }

    public void setUserLevelId(int userLevelId) {
        this.userLevelId = userLevelId;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public double getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(double updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * Returns the pay password field as stored, separate from the login password.
     */
    public String getPasswordPay() {
        return passwordPay;
    }

    public void setPasswordPay(String passwordPay) {
        this.passwordPay = passwordPay;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public int getPartionId() {
        return partionId;
    }

    public void setPartionId(int partionId) {
        this.partionId = partionId;
    }

    public double getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(double displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getPointAccount() {
        return pointAccount;
    }

    public void setPointAccount(double pointAccount) {
        this.pointAccount = pointAccount;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns 0 on a fresh bean, since int fields default to 0.
     */
    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Returns "" rather than null until setNickname is given null, so callers may show it directly
     * on a fresh bean.
     */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Like getNickname, returns "" on a fresh bean; no format check is made on what setPhoto
     * stores.
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public long getStoreUserId() {
        return storeUserId;
    }

    /**
     * Takes a long, so an int value passed in widens without loss.
     */
    public void setStoreUserId(long storeUserId) {
        this.storeUserId = storeUserId;
    }
}
