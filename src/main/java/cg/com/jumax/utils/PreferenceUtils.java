/*
 * Reads, writes and removes string values in the app's default SharedPreferences file. Writes
 * commit synchronously and report whether they succeeded. Removals go through EditorCompat, which
 * uses apply when the Editor has it and otherwise falls back to commit, so a removal returns no
 * status.
 */
package cg.com.jumax.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PreferenceUtils {

    public static void removePreference(Context context, String key) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.remove(key);
        // The removal may be written asynchronously; callers get no result and cannot tell whether
        // it failed.
        EditorCompat.applyOrCommit(editor);
    }

    public static boolean savePreference(Context context, String key, String value) {
        boolean result = false;
        // If any argument is null, nothing is written and false is returned.
        if (context != null && key != null && value != null) {
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(context).edit();
            editor.putString(key, value);
            // commit blocks until the file is written and returns its success, which becomes this
            // method's result.
            result = editor.commit();
        }
        return result;
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Returns defaultValue when the key is absent. If the stored value under the key is not a
        // String, getString throws ClassCastException.
        return settings.getString(key, defaultValue);
    }

    private static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used; null means the Editor has no public
         * apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {

            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }

            return null;
        }


        /**
         * should safely call the apply method if it exists, otherwise calls commit
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException unused) {
                // fall through
            } catch (IllegalAccessException unused) {
                // fall through
            } catch (InvocationTargetException e) {
                // fall through
            }
            // Reached when applyMethod is null or the reflective call throws, so the change is
            // always written one way or the other.
            editor.commit();
        }
    }
}
