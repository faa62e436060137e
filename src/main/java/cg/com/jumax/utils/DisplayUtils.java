package cg.com.jumax.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.util.LruCache;

public class DisplayUtils
{
    public static int dpToPx(Context context, float dp)
    {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPixels(Context context, int dp)
    {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, int sp)
    {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * The contact photo stored under photoId (a ContactsContract.Data row id, the contact's
     * PHOTO_ID), kept in the cache by that id. Without an id, a photo, or the right to read
     * contacts, it is the decoded defaultRes.
     */
    public static Bitmap loadContactAvatar(Context context, String photoId, int defaultRes, LruCache<String, Bitmap> cache)
    {
        boolean hasId = !StringUtils.isBlank(photoId) && !"0".equals(photoId);
        String key = hasId ? photoId : "res:" + defaultRes;
        Bitmap bitmap = cache == null ? null : cache.get(key);
        if (bitmap != null)
            return bitmap;
        if (hasId)
            bitmap = queryContactPhoto(context.getContentResolver(), photoId);
        if (bitmap == null)
            bitmap = BitmapFactory.decodeResource(context.getResources(), defaultRes);
        if (bitmap != null && cache != null)
            cache.put(key, bitmap);
        return bitmap;
    }

    private static Bitmap queryContactPhoto(ContentResolver resolver, String photoId)
    {
        Cursor cursor = null;
        try
        {
            cursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO},
                    ContactsContract.Data._ID + "=?", new String[]{photoId}, null);
            if (cursor != null && cursor.moveToFirst())
            {
                byte[] data = cursor.getBlob(0);
                if (data != null && data.length > 0)
                    return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        } catch (RuntimeException e)
        {
            // no READ_CONTACTS, or no contacts provider: the default picture is used
        } finally
        {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
