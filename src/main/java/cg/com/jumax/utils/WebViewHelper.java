package cg.com.jumax.utils;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewHelper {

    public static void setupWebView(final Activity activity, final SwipeRefreshLayout refreshLayout, final boolean toRefresh, final WebView webView, String url, Map<String,String> params) {
        // Pull-to-refresh is enabled only when toRefresh is true.
        refreshLayout.setEnabled(toRefresh);
        if(toRefresh) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull reloads the current URL, and the spinner is hidden at once rather
                    // than when the load ends.
                    webView.loadUrl(webView.getUrl());
                    refreshLayout.setRefreshing(false);
                }
            });
        }

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(false);
        ws.setDisplayZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setBuiltInZoomControls(false);
        ws.setAllowUniversalAccessFromFileURLs(true);
        ws.setAllowFileAccess(true);

        // The query starts with '?', so url must not already carry one; for example "home.html"
        // with token "t1" and user 7 becomes "home.html?_MCH_AT=t1&_USER_ID=7&_USER_AVATAR=..."
        // followed by caller parameters.
        String query = "?_MCH_AT=" + (UserManager.getInstance().getToken() == null ? "" : UserManager.getInstance().getToken());
        // getUserDetail throws when UserManager was not initialised, so init has to run before
        // this method.
        query += "&_USER_ID=" + (UserManager.getInstance().getUserDetail() == null ? "" : UserManager.getInstance().getUserDetail().getStoreUserId());
        try {
            // A null photo makes URLEncoder throw, which the catch turns into an empty avatar
            // value.
            query += "&_USER_AVATAR=" + (UserManager.getInstance().getUserDetail() == null ? "" : URLEncoder.encode(UserManager.getInstance().getUserDetail().getPhoto(), "UTF-8"));
        }catch (Exception e) {
            query += "&_USER_AVATAR=";
        }
        if(params != null) {
            for(Map.Entry<String, String> kv : params.entrySet()) {
                // A caller-supplied _MCH_AT is skipped so it cannot override the session token,
                // and entries with a null key or value are dropped; keys are appended unencoded,
                // values encoded as UTF-8.
                if(!"_MCH_AT".equals(kv.getKey()) && kv.getKey() != null && kv.getValue() != null) {
                    try {
                        query += "&" + kv.getKey() + "=" + URLEncoder.encode(kv.getValue(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {}
                }
            }
        }
        // Any URL starting with "http", including https, is loaded as given, without the query
        // built above.
        if(url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            String page = "file:///android_asset/pages/" + url + query;
            // A page whose path leaves the asset tree, for example through "..", is replaced by
            // the bundled error page.
            webView.loadUrl(isAssetUrl(page) ? page : "file:///android_asset/pages/error.html");
        }

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error replaces the page with the bundled error page.
                view.loadUrl("file:///android_asset/pages/error.html");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("aaaaaaaaaa", url);
                if(url.startsWith("jumax://")) {
                    url = url.substring("jumax://".length());
                    Map<String, String> params = new HashMap<String, String>();
                    int p = url.indexOf('?');
                    boolean hasParams = false;
                    if(p > -1) {
                        String path = url.substring(0, p);
                        String queryString = url.substring(p + 1);
                        url = path;
                        if(queryString.length() > 0) {
                            // Pairs without '=' are skipped, and a repeated name overwrites the
                            // earlier value.
                            for(String param : queryString.split("&")) {
                                int e = param.indexOf('=');
                                if(param.length() > 0 && e > -1) {
                                    try {
                                        String argName = param.substring(0, e);
                                        String argValue = param.substring(e + 1);
                                        params.put(argName, URLDecoder.decode(argValue, "UTF-8"));
                                        hasParams = true;
                                    } catch(UnsupportedEncodingException ex) {}
                                }
                            }
                        }
                    }
                    // When no pair was parsed routeUrl receives null, which its
                    // parameter-dependent branches check.
                    if(hasParams) {
                        routeUrl(activity, url, params);
                    } else {
                        routeUrl(activity, url, null);
                    }
                    return true;
                } else if(url.startsWith("javascript:")) {
                    // The link is loaded explicitly here and false is returned.
                    view.loadUrl(url);
                    return false;
                } else {
                    // File links outside android_asset are cancelled, since returning true stops
                    // the navigation and nothing is loaded; the scheme check ignores case.
                    if(url.regionMatches(true, 0, "file:", 0, 5) && !isAssetUrl(url)) {
                        return true;
                    }
                    view.loadUrl(url);
                    return false;
                }
            }
        });
        // Consuming every long click suppresses the WebView's default long-press handling.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Scrollbars are hidden on both axes.
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }
    public static void release(WebView webView) {
        if(webView != null) {
            // Loading an empty document first stops the current page before history is cleared,
            // the view is detached and then destroyed; the view must have a parent at this point.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    public static void loadPage(WebView webView, String url, Map<String,String> params) {
        // Same query building as setupWebView, but url is always treated as a bundled page path,
        // with no http branch and no client setup.
        url += "?_MCH_AT=" + (UserManager.getInstance().getToken() == null ? "" : UserManager.getInstance().getToken());
        url += "&_USER_ID=" + (UserManager.getInstance().getUserDetail() == null ? "" : UserManager.getInstance().getUserDetail().getStoreUserId());
        try {
            url += "&_USER_AVATAR=" + (UserManager.getInstance().getUserDetail() == null ? "" : URLEncoder.encode(UserManager.getInstance().getUserDetail().getPhoto(), "UTF-8"));
        }catch (Exception e) {
            url += "&_USER_AVATAR=";
        }
        if(params != null) {
            for(Map.Entry<String, String> kv : params.entrySet()) {
                if(!"_MCH_AT".equals(kv.getKey()) && kv.getKey() != null && kv.getValue() != null) {
                    try {
                        url += "&" + kv.getKey() + "=" + URLEncoder.encode(kv.getValue(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {}
                }
            }
        }
        String page = "file:///android_asset/pages/" + url;
        webView.loadUrl(isAssetUrl(page) ? page : "file:///android_asset/pages/error.html");
    }

    private static boolean isAssetUrl(String url) {
        Uri uri = Uri.parse(url);
        // Only file URLs with no authority are considered, for example the path
        // android_asset/pages/a.html passes, while a path containing ".." fails.
        if(!"file".equalsIgnoreCase(uri.getScheme()) || !TextUtils.isEmpty(uri.getAuthority())) {
            return false;
        }
        List<String> segments = uri.getPathSegments();
        if(segments == null || segments.isEmpty() || !"android_asset".equals(segments.get(0))) {
            return false;
        }
        for(String segment : segments) {
            // Path segments come back decoded, so an encoded slash can place ".." inside a single
            // segment; splitting on both slash kinds catches that case.
            for(String part : segment.split("[/\\\\]")) {
                if("..".equals(part.trim())) {
                    return false;
                }
            }
        }
        return true;
    }


    private static void routeUrl(Activity activity, String url, Map<String,String> params) {
        // forum/ and ucenter/ routes become bundled page names, for example "forum/detail" opens
        // "detail.html".
        if(url.startsWith("forum/")) {
            ArrayList<String> plist = null;
            String tt = null;
            int comments = -1;
            if(params != null) {
                plist = new ArrayList<String>();
                for(Map.Entry<String, String> kv : params.entrySet()) {
                    // jumaxCmetCnt sets a title built from the comment count plus a share button,
                    // jumaxUsername sets a title built from the user name with no button, and
                    // every other pair is forwarded as "key=value"; a count that is not numeric
                    // throws NumberFormatException.
                    if("jumaxCmetCnt".equals(kv.getKey())) {
                        comments = Integer.valueOf(kv.getValue());
                    } else if("jumaxUsername".equals(kv.getKey())) {
                        tt = kv.getValue();
                    } else {
                        plist.add(kv.getKey() + "=" + kv.getValue());
                    }
                }
            }
            // The comment count takes priority over the user name; with neither, the default
            // community title with a share button is used.
            if(comments > -1) {
                ActivityNavigator.getInstance().openWebView(activity, url.substring("forum/".length()) + ".html", comments + "条评论", "BTN_SHARE", plist);
            } else if(tt != null) {
                ActivityNavigator.getInstance().openWebView(activity, url.substring("forum/".length()) + ".html", tt + "的评论", null, plist);
            } else {
                ActivityNavigator.getInstance().openWebView(activity, url.substring("forum/".length()) + ".html", "MAX社区", "BTN_SHARE", plist);
            }
        } else if(url.startsWith("ucenter/")) {
            ArrayList<String> plist = null;
            String tt = null;
            // userId stays -1 when absent, so it can only match a profile whose store user id is
            // -1.
            int userId = -1;
            if(params != null) {
                plist = new ArrayList<String>();
                for(Map.Entry<String, String> kv : params.entrySet()) {
                    if("jumaxUsername".equals(kv.getKey())) {
                        tt = kv.getValue();
                    } else if("userId".equals(kv.getKey())) {
                        // userId is both read for the comparison below and forwarded to the page.
                        userId = Integer.valueOf(kv.getValue());
                        plist.add(kv.getKey() + "=" + kv.getValue());
                    } else {
                        plist.add(kv.getKey() + "=" + kv.getValue());
                    }
                }
            }
            // Viewing the logged-in user's own id opens the own-community title with no share
            // button; any other id uses the passed user name and a share button.
            if(UserManager.getInstance().getUserDetail() != null && userId == UserManager.getInstance().getUserDetail().getStoreUserId()) {
                ActivityNavigator.getInstance().openRefreshableWebView(activity, url.substring("ucenter/".length()) + ".html", false, "我的社区", null, plist);
            } else {
                ActivityNavigator.getInstance().openRefreshableWebView(activity, url.substring("ucenter/".length()) + ".html", false, tt, "BTN_SHARE", plist);
            }
        } else if("suggestList".equals(url)) {
            // This route needs no parameters.
            ActivityNavigator.getInstance().openSuggestList(activity);
        } else if(params == null && ("banner".equals(url) || "goodsDetail".equals(url) || "categoryOrBrand".equals(url))) {
            // these routes need parameters to open anything
        } else if("banner".equals(url)) {
            // jumpTarget GOODS opens goods detail with urlHref as an integer id, ACTIVITY opens
            // urlHref as a web page titled slideshowName, and any other value opens the brand
            // listing for brandId with page type 2.
            String t = params.get("jumpTarget");
            if("GOODS".equals(t)) {
                ActivityNavigator.getInstance().openGoodDetail(activity, null, Integer.valueOf(params.get("urlHref")));
            } else if("ACTIVITY".equals(t)) {
                ActivityNavigator.getInstance().openWebView(activity, params.get("urlHref"), params.get("slideshowName"), "BTN_SHARE", null);
            } else {
                int[] brandIdCategoryId = {Integer.valueOf(params.get("brandId"))};
                ActivityNavigator.getInstance().openCategoryOrBrand(activity, null, null, brandIdCategoryId, 2);
            }
        } else if("goodsDetail".equals(url)) {
            ActivityNavigator.getInstance().openGoodDetail(activity, null, Integer.valueOf(params.get("goodsId")));
        } else if("categoryOrBrand".equals(url)) {
            String brandIds = params.get("brandIds");
            int[] brandIdCategoryId = null;
            if(brandIds != null) {
                // brandIds is comma-separated, for example "3,8" gives [3, 8], and every part must
                // be an integer; pageType below must be numeric too.
                String[] ids = brandIds.split(",");
                brandIdCategoryId = new int[ids.length];
                for(int i = 0; i < ids.length; i++) {
                    brandIdCategoryId[i] = Integer.valueOf(ids[i]);
                }
            }
            ActivityNavigator.getInstance().openCategoryOrBrand(activity, params.get("keyWord"), params.get("categoryId"), brandIdCategoryId, Integer.valueOf(params.get("pageType")));
        } else if("cmt".equals(url)) {
            // Commenting needs a logged-in user; otherwise the login screen opens.
            if(UserManager.getInstance().getUserDetail() != null) {
                // A blank commentId opens a new comment, while any other value opens a reply to
                // that comment.
                String title = StringUtils.isBlank(params.get("commentId")) ? "评论" : "回复";
                ActivityNavigator.getInstance().openForumReply(activity, params.get("postId"), title, params.get("commentId"));
            } else {
                ActivityNavigator.getInstance().openLogin(activity);
            }
        } else if("post".equals(url)) {
            // Unlike "publish", this route opens the publish screen without checking login.
            ActivityNavigator.getInstance().openForumPublish(activity);
        } else if("login".equals(url)) {
            ActivityNavigator.getInstance().openLogin(activity);
        } else if("couponCenter".equals(url)) {
            ActivityNavigator.getInstance().openCouponCenter(activity);
        } else if("groupBuyList".equals(url)) {
            // groupBuyList and piece only show a notice toast.
            Toast.makeText(activity, "活动未开启", Toast.LENGTH_SHORT).show();
        } else if("piece".equals(url)) {
            Toast.makeText(activity, "活动未开启", Toast.LENGTH_SHORT).show();
        } else if("adjectiveList".equals(url)) {
            // no action for this route
        } else if("verbList".equals(url)) {
            ActivityNavigator.getInstance().openAdvertList(activity, params.get("title"), Long.valueOf(params.get("advertId")));
        } else if("groupBuyDetail".equals(url)) {
            // A notice toast is shown and the detail still opens, with mode 0 here and 1 for
            // pieceDetail.
            Toast.makeText(activity, "活动暂未开放", Toast.LENGTH_SHORT).show();
            ActivityNavigator.getInstance().openGroupBuyingDetail(activity, Long.valueOf(params.get("goodsId")), Long.valueOf(params.get("activityId")), 0);
        } else if("pieceDetail".equals(url)) {
            Toast.makeText(activity, "活动暂未开放", Toast.LENGTH_SHORT).show();
            ActivityNavigator.getInstance().openGroupBuyingDetail(activity, Long.valueOf(params.get("goodsId")), Long.valueOf(params.get("activityId")), 1);
        } else if("category".equals(url)) {
            // category and brandList open the same screen.
            ActivityNavigator.getInstance().openClassifyBrandScreen(activity);
        } else if("brandList".equals(url)) {
            ActivityNavigator.getInstance().openClassifyBrandScreen(activity);
        } else if("localWebpage".equals(url)) {
            // localWebpage passes a file name and an ID, while remoteWebpage passes a URL and a
            // null ID.
            String ID = params.get("ID");
            ActivityNavigator.getInstance().openWebViewWithId(activity, params.get("fileName"), params.get("title"), ID);
        } else if("remoteWebpage".equals(url)) {
            ActivityNavigator.getInstance().openWebViewWithId(activity, params.get("url"), params.get("title"), null);
        } else if("publish".equals(url)) {
            // Publishing needs a logged-in user; otherwise the login screen opens.
            if(UserManager.getInstance().getUserDetail() != null) {
                ActivityNavigator.getInstance().openForumPublish(activity);
            } else {
                ActivityNavigator.getInstance().openLogin(activity);
            }
        }
    }
}
