/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): what is stored about the user
 * signed in on a platform. This host has no sign-in service, so nobody is ever signed in.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;

    public String getUserId() {
        return userId;
    }
}
