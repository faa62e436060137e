/*
 * Holds the share helpers. WeChat sharing loads the image with Glide, shrinks it to a thumbnail
 * and sends a webpage message through the app's WeChat API. QQ sharing packs the fields into a
 * Bundle and hands it to the app's QQ API with the caller's listener.
 */
package cg.com.jumax.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;

import cg.com.jumax.MyApplication;
import cg.com.jumax.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareUtils {

    public static String APP_ID = "YOUR_QQ_APP_ID";
    /**
     * String.format fills %1$d with a goods id, so for example id 42 makes the link end with
     * detail?id=42.
     */
    public static String SHARE_URL = "http://wx.shop.example/?#/goods/detail?id=%1$d";

    /**
     * Holds the thumbnail of the most recent WeChat share, and each new share replaces it.
     */
    private static Bitmap thumbBitmap;

    /**
     * Scales x and y separately to 80 pixels, so the aspect ratio is not kept: a 400x200 bitmap
     * gets factors 0.2 and 0.4 and becomes 80x80. With needRecycle true the source bitmap is
     * recycled and must not be used afterwards.
     */
    public static Bitmap compressThumb(Bitmap bmp, boolean needRecycle) {

        int THUMB_SIZE = 80;

        int width = bmp.getWidth();
        int height = bmp.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((float)THUMB_SIZE / width, (float)THUMB_SIZE / height);

        Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);

        if (needRecycle) {
            bmp.recycle();
        }
        return resizeBmp;
    }

    /**
     * If WeChat is not installed, shows a toast and sends nothing. Otherwise the request is sent from the
     * image-load callback, so nothing goes out until imgUrl has loaded.
     */
    public static void shareToWeixin(String title, String content, String imgUrl, String url, final int scene) {

        final IWXAPI api = MyApplication.getWxApi();

        if (!api.isWXAppInstalled()) {
            ToastUtils.show(MyApplication.getContext(), "您尚未安装微信");
            return;
        }

        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        final WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = title;
        msg.description = content;

        Glide.with(MyApplication.getContext())
                .load(imgUrl)
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {

                        // Passing false leaves the bitmap Glide delivered unrecycled.
                        thumbBitmap = compressThumb(bitmap, false);

                        msg.setThumbImage(thumbBitmap);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds tags the request so a later response
                        // can be matched to it. scene is passed through unchanged from the caller.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = scene;
                        req.checkArgs();

                        api.sendReq(req);
                    }
                });
    }

    public static void shareToQq(String title, String content, String imgUrl, String url,
                                 Activity activity, QqShareListener listener) {

        // The Bundle keys follow the QQ SDK share contract, and the share result arrives through
        // listener's callbacks.
        Bundle bundle = new Bundle();

        bundle.putInt("req_type", 1);
        //title
        bundle.putString("title", title);
        //summary
        bundle.putString("summary", content);
        //link
        bundle.putString("targetUrl", url);
        bundle.putString("imageUrl", imgUrl);
        //appName
        bundle.putString("appName", "DemoShop");
        bundle.putString("cflag", "其它附加功能");

        MyApplication.getQqApi().shareToQQ(activity, bundle, listener);
    }
}
