/*
 * Process-wide holder for the login token and the user profile. Each value is cached in memory and
 * persisted through PreferenceUtils, the profile as Gson JSON. init(Application) has to run before
 * setUserDetail or getUserDetail, which otherwise throw. Getters fall back to the stored
 * preferences when the memory copy is null, and logout clears both the memory copies and the
 * stored ones.
 */
package cg.com.jumax.utils;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import cg.com.jumax.bean.UserDetailBean;

public class UserManager {
    private static UserManager instance;
    private static String TOKEN_KEY = "key_token";
    private static String USER_INFO_KEY = "key_user_info";
    private Context appContext;
    private String token;
    private UserDetailBean userDetail;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static UserManager getInstance() {
        if(instance == null)
            instance = new UserManager();
        return instance;
    }

    private static UserDetailBean parseUserDetail(String str) {
        return (new Gson()).fromJson(str, UserDetailBean.class);
    }

    private static String toJson(UserDetailBean adtBean) {
        return (new Gson()).toJson(adtBean);
    }

    /**
     * ExceptionInInitializerError is an Error, so a catch on Exception will not intercept it.
     */
    private void checkInitialized() {
        if(appContext == null) {
            throw new ExceptionInInitializerError("UserManager is not initialized!");
        }
    }

    public void init(Application app) {
        // Holding the application context keeps the stored reference from tying up an Activity.
        appContext = app.getApplicationContext();
    }

    public void setUserDetail(UserDetailBean userDetail)
    {
        checkInitialized();
        this.userDetail = userDetail;
        // The memory copy and the stored JSON are updated together, so later reads from either
        // agree.
        PreferenceUtils.savePreference(appContext, USER_INFO_KEY, toJson(userDetail));
    }

    public void setToken(String token)
    {
        this.token = token;
        PreferenceUtils.savePreference(appContext, TOKEN_KEY, token);
    }

    public String getToken()
    {
        // The memory token wins when present; otherwise the stored value is read on every call,
        // defaulting to "", and is not cached.
        return token != null ? token : PreferenceUtils.getPreference(appContext, TOKEN_KEY, "");
    }

    public void clearToken()
    {
        token = null;
        // the stored token has to go even when it was never loaded into memory
        if (appContext != null)
        {
            PreferenceUtils.removePreference(appContext, TOKEN_KEY);
        }
    }

    public UserDetailBean getUserDetail()
    {
        checkInitialized();
        if (userDetail != null)
            return userDetail;
        // A missing or empty stored entry leaves the result null; a parsed profile is cached, so
        // preferences are read only until one is found.
        String str = PreferenceUtils.getPreference(appContext, USER_INFO_KEY, "");
        userDetail = null;
        if (str != null && str.length() > 0)
        {
            userDetail = parseUserDetail(str);
        }
        return userDetail;
    }

    /**
     * The token is cleared first, then the profile.
     */
    public void logout()
    {
        clearToken();
        clearUserDetail();
    }

    public void clearUserDetail()
    {
        userDetail = null;
        // the stored user info has to go even when it was never loaded into memory
        if (appContext != null)
        {
            PreferenceUtils.removePreference(appContext, USER_INFO_KEY);
        }
    }
}
