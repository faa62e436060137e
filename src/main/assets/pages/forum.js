/*
 * The forum pages' script (forum.html, recommend.html, posts.html, index.html, search.html,
 * detail.html, comment.html). utils/WebViewHelper opens a page as
 *   file:///android_asset/pages/NAME.html?_MCH_AT=<token>&_USER_ID=<storeUserId>&_USER_AVATAR=<photo>&<the page's own parameters>
 * and routes the jumax:// links of its rows back to the app's screens.
 * get(path, done) reads one of the server's forum lists (GET, no login needed):
 *   app-forum/post/list?boardId=&userId=   app-forum/post/search?title=   app-forum/post/{postId}
 * fill(templateId, item) copies a <template> of the page, each {field} becoming the item's field as
 * text, {u:field} URL-encoded (for links) and {h:field} as written (a post's rich text).
 */
// The server the app talks to (net/ApiUrls.baseUrl's default). Against the shop server stand-in put
// its base URL here (http://127.0.0.1:PORT/api/, printed at its start).
var API = 'https://www.shop.example/api/';

function param(name) {
    var m = new RegExp('[?&]' + name + '=([^&]*)').exec(location.search);
    return m ? decodeURIComponent(m[1].replace(/\+/g, ' ')) : '';
}

function text(v) {
    return String(v == null ? '' : v).replace(/&/g, '&amp;').replace(/</g, '&lt;')
        .replace(/>/g, '&gt;').replace(/"/g, '&quot;');
}

function time(ms) {
    var d = new Date(ms), two = function (n) { return (n < 10 ? '0' : '') + n; };
    return d.getFullYear() + '-' + two(d.getMonth() + 1) + '-' + two(d.getDate()) + ' ' + two(d.getHours()) + ':' + two(d.getMinutes());
}

function fill(templateId, item) {
    item.time = time(item.createTime);
    return document.getElementById(templateId).innerHTML.replace(/\{(u:|h:)?(\w+)\}/g, function (all, kind, key) {
        var v = item[key] == null ? '' : item[key];
        return kind === 'u:' ? encodeURIComponent(v) : kind === 'h:' ? v : text(v);
    });
}

function show(targetId, html) {
    document.getElementById(targetId).innerHTML = html;
}

function get(path, done) {
    var x = new XMLHttpRequest();
    x.open('GET', API + path);
    x.onload = function () {
        var r = null;
        try { r = JSON.parse(x.responseText); } catch (e) { }
        if (x.status === 200 && r) {
            done(r);
        } else {
            show('list', '<p class="none">' + text(r && r.message ? r.message : '加载失败') + '</p>');
        }
    };
    x.onerror = function () { show('list', '<p class="none">网路有点堵！</p>'); };
    x.send();
}

/** The posts into #list, one copy of <template id="post"> each, or the empty text. */
function posts(list, empty) {
    var html = '';
    for (var i = 0; i < list.length; i++) {
        html += fill('post', list[i]);
    }
    show('list', html || '<p class="none">' + text(empty) + '</p>');
}

/** A comment through <template id="comment">: {replyTo} names the member answered, {h:media} its pictures. */
function comment(c) {
    c.replyTo = c.replyToUserName ? '回复 ' + c.replyToUserName : '';
    c.media = '';
    for (var i = 0; i < c.jumaxForumMediaList.length; i++) {
        c.media += '<img src="' + text(c.jumaxForumMediaList[i].mediaUrl) + '" alt="">';
    }
    return fill('comment', c);
}
