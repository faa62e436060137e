package cg.com.jumax.utils;

import android.content.Context;

import java.util.UUID;

public class InstallationIdUtils
{
    private static final String INSTALLATION_ID_KEY = "key_installation_id";
    private static String installationId;

    /**
     * A random UUID made on the first call after installation and kept in the preferences, so it
     * stays the same until the app's data is cleared.
     */
    public static synchronized String getInstallationId(Context context)
    {
        if (installationId == null)
        {
            String stored = PreferenceUtils.getPreference(context, INSTALLATION_ID_KEY, "");
            if (StringUtils.isBlank(stored))
            {
                stored = UUID.randomUUID().toString();
                PreferenceUtils.savePreference(context, INSTALLATION_ID_KEY, stored);
            }
            installationId = stored;
        }
        return installationId;
    }
}
