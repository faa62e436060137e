/*
 * Saves one address as Gson JSON under a fixed preference key, reads it back with load and removes
 * it with clear. The singleton holds no state of its own, so all data lives in the preferences.
 */
package cg.com.jumax.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import cg.com.jumax.MyApplication;
import cg.com.jumax.bean.ReceiveAddressBean;

/**
 * Keeps the user's default receive address in the preferences (as JSON), so order screens can
 * show it without asking the server.
 */
public class DefaultReceiveAddressManager
{
    private static final String DEFAULT_ADDRESS_KEY = "key_default_receive_address";
    private static DefaultReceiveAddressManager instance;

    /**
     * synchronized so that two threads cannot each create an instance.
     */
    public static synchronized DefaultReceiveAddressManager getInstance()
    {
        if (instance == null)
            instance = new DefaultReceiveAddressManager();
        return instance;
    }

    public void save(ReceiveAddressBean address)
    {
        Context context = MyApplication.getContext();
        // Without an application context or an address it silently does nothing, leaving any
        // earlier value in place.
        if (context == null || address == null)
            return;
        // Overwrites whatever address was saved before.
        PreferenceUtils.savePreference(context, DEFAULT_ADDRESS_KEY, new Gson().toJson(address));
    }

    public void clear()
    {
        Context context = MyApplication.getContext();
        if (context != null)
            PreferenceUtils.removePreference(context, DEFAULT_ADDRESS_KEY);
    }

    /** The saved address, or null when none is saved. */
    public ReceiveAddressBean load()
    {
        Context context = MyApplication.getContext();
        if (context == null)
            return null;
        String json = PreferenceUtils.getPreference(context, DEFAULT_ADDRESS_KEY, "");
        if (StringUtils.isBlank(json))
            return null;
        try
        {
            return new Gson().fromJson(json, ReceiveAddressBean.class);
        } catch (JsonSyntaxException e)
        {
            return null;
        }
    }
}
