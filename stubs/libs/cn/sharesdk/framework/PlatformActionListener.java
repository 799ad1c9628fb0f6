/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.PlatformActionListener): the outcome of a
 * platform action (here: fetching the signed-in user).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
