/*
 * Turns a link string into an Intent and starts it from the given activity: tel links open the
 * dialer, http and https links go to the app's web screen action with the address in extra
 * url_key, and dataability links or bare class names go through parseLink. parseLink splits the
 * target from the query, puts each query pair into the Intent as a typed extra and mirrors the
 * pairs, without type markers, into the Intent data. A link with no matching screen is logged
 * instead of being thrown.
 */
package com.just.agentweb.geek.hois3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/**
 * 链接路由：按链接打开对应界面。
 * <ul>
 * <li>"dataability://{包名}.hs.act.slbapp.{界面}{act}?key={s}value&amp;key2={i}2"：打开 action 为
 * "{包名}.hs.act.slbapp.{界面}" 的界面；{s} 开头的值作为 String extra，{i} 开头的作为 int extra，其他按原样作为
 * String extra；同时把去掉类型标记的参数作为 Intent 的 data（dataability://action?key=value），供界面用
 * getData().getQueryParameter 读取。没有 {act} 的写法同样处理。</li>
 * <li>"tel:号码"：打开拨号界面。</li>
 * <li>"http://"、"https://"：用网页界面（action "{包名}.hs.act.slbapp.WeChatH5JsWebActivity"，extra "url_key"）打开。</li>
 * <li>其他写法（如 "com.xxx.XxxActivity?key=value"）：把 ? 前面当作界面的类名打开，参数同上。</li>
 * </ul>
 * caller 是发起跳转的对象（Activity、Fragment、弹窗等），界面统一由 activity 启动。
 */
public class HiosHelperNew {
    private static final String TAG = "HiosHelperNew";
    private static final String SCHEME = "dataability://";
    private static final String ACT = "{act}";
    private static final String TYPE_STRING = "{s}";
    private static final String TYPE_INT = "{i}";

    public static void resolveAd(Activity activity, Object caller, String url) {
        // A null activity or an empty url does nothing.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent;
        if (url.startsWith("tel:")) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // The action is the app's package name plus a fixed suffix, so only a screen declaring
            // exactly that action resolves.
            intent = new Intent(activity.getPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity");
            intent.putExtra("url_key", url);
        } else if (url.startsWith(SCHEME)) {
            // The scheme is cut off so parseLink sees
            // "{package}.hs.act.slbapp.Screen{act}?a={s}x".
            intent = parseLink(activity, url.substring(SCHEME.length()), true);
        } else {
            intent = parseLink(activity, url, false);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no screen for " + url, e);
        }
    }

    /**
     * @param isAction true：? 前面是 action；false：? 前面是界面类名。
     */
    private static Intent parseLink(Activity activity, String link, boolean isAction) {
        int q = link.indexOf('?');
        // Target is the text before the first "?" with every "{act}" removed, e.g.
        // "a.b.Screen{act}?x=1" gives target "a.b.Screen" and query "x=1".
        String target = (q >= 0 ? link.substring(0, q) : link).replace(ACT, "");
        String query = q >= 0 ? link.substring(q + 1) : "";
        Intent intent = new Intent();
        Uri.Builder data = new Uri.Builder().scheme("dataability").authority(target);
        for (String pair : query.split("&")) {
            // Empty pairs, from an empty query or "&&", are skipped.
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A pair without "=" becomes a key with an empty String value.
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            if (value.startsWith(TYPE_INT)) {
                value = value.substring(TYPE_INT.length());
                // "n={i}42" gives int extra 42; a value that is not an integer makes parseInt
                // throw NumberFormatException, which is caught neither here nor in resolveAd.
                intent.putExtra(key, Integer.parseInt(value));
            } else {
                if (value.startsWith(TYPE_STRING)) {
                    // "{s}" is stripped; values without a marker are kept unchanged as String
                    // extras.
                    value = value.substring(TYPE_STRING.length());
                }
                intent.putExtra(key, value);
            }
            // The stripped value goes into the data query, e.g. id=42 from "{i}42".
            data.appendQueryParameter(key, value);
        }
        if (isAction) {
            intent.setAction(target);
            // 先按 action 找到界面再带上 data，界面声明 action 即可打开
            ResolveInfo info = activity.getPackageManager().resolveActivity(new Intent(target), PackageManager.MATCH_DEFAULT_ONLY);
            // If nothing resolves, the intent keeps only the action and data, and startActivity
            // may then throw ActivityNotFoundException, which resolveAd logs.
            if (info != null && info.activityInfo != null) {
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        } else {
            // The class name is paired with this app's package, so the target must be the full
            // class name of a screen in this app.
            intent.setClassName(activity, target);
        }
        intent.setData(data.build());
        return intent;
    }
}
