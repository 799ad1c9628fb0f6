/*
 * One-shot location lookup: checks permission, takes the newest last-known fix among the enabled
 * providers, and if there is none requests live updates from the first usable provider on the main
 * looper. The listener and a 30-second timer share one Handler; the listener clears the timer and
 * the timer removes the listener, so exactly one of them ends the request. Every fix, cached or
 * live, passes through toBean for reverse geocoding before success is called. On the cached path
 * the callback runs synchronously on the caller's thread; on the live path it runs on the main
 * thread.
 */
package com.pelvivel.liblocations;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * 单次定位：通过系统 LocationManager 取位置（先取最近一次已知位置，没有则请求一次更新，30 秒内没有结果即失败），
 * 再用 Geocoder 反查省、市，结果交给 LocListener。
 */
public class LocUtil {

    /** 没有定位权限 */
    public static final int ERROR_NO_PERMISSION = 12;
    /** 没有可用的定位服务 */
    public static final int ERROR_NO_PROVIDER = 13;
    /** 限定时间内没有拿到位置 */
    public static final int ERROR_TIMEOUT = 14;
    private static final long TIMEOUT_MS = 30000L;

    public static void getLocation(Context ctx, final LocListener l) {
        final Context context = ctx;
        // Either fine or coarse permission is enough to continue; the call fails only when both
        // are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            l.fail(ERROR_NO_PERMISSION);
            return;
        }
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            l.fail(ERROR_NO_PROVIDER);
            return;
        }
        String provider = null;
        Location last = null;
        // Order is GPS, network, passive: the first enabled and permitted one becomes the
        // live-update provider, while every such provider is checked for a cached fix.
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            if (!manager.isProviderEnabled(p)) {
                continue;
            }
            // With only coarse permission, GPS is skipped for both the cached fix and the live
            // request.
            if (LocationManager.GPS_PROVIDER.equals(p)
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            if (provider == null) {
                provider = p;
            }
            Location loc = manager.getLastKnownLocation(p);
            // Keeps the fix with the latest timestamp, e.g. network at 2000 beats GPS at 1500;
            // there is no age limit, so a fix of any age is returned.
            if (loc != null && (last == null || loc.getTime() > last.getTime())) {
                last = loc;
            }
        }
        if (last != null) {
            l.success(toBean(context, last));
            return;
        }
        // Reached when every provider is disabled, or GPS is the only enabled one and fine
        // permission is missing.
        if (provider == null) {
            l.fail(ERROR_NO_PROVIDER);
            return;
        }
        // A main-looper Handler so the timeout runs on the same thread that receives the location
        // callbacks.
        final Handler timer = new Handler(Looper.getMainLooper());
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The timeout is cancelled first so it cannot report a failure after this success.
                timer.removeCallbacksAndMessages(null);
                manager.removeUpdates(this);
                l.success(toBean(context, location));
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
                // A disabled provider ends the request at once as a no-provider failure instead of
                // waiting for the timeout.
                timer.removeCallbacksAndMessages(null);
                manager.removeUpdates(this);
                l.fail(ERROR_NO_PROVIDER);
            }
        };
        // minTime 0 and minDistance 0 ask for the first update as soon as one is available.
        manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
        // 一直等不到定位（如在室内）时停止更新，并告诉调用方
        timer.postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.removeUpdates(listener);
                l.fail(ERROR_TIMEOUT);
            }
        }, TIMEOUT_MS);
    }

    private static LocationBean toBean(Context context, Location location) {
        LocationBean bean = new LocationBean();
        bean.setLatitude(location.getLatitude());
        bean.setLongitude(location.getLongitude());
        try {
            // Locale.CHINA requests place names in Chinese and at most one result; failures here,
            // such as an IOException from the geocoder, are caught below.
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                Address address = list.get(0);
                bean.setProvince(address.getAdminArea());
                // Uses the sub-admin area when the locality is null, so city can still be null
                // when both are.
                bean.setCity(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
                // The postal code is what gets stored in the adCode field.
                bean.setAdCode(address.getPostalCode());
            }
        } catch (Exception e) {
            // 反查失败时只带经纬度
        }
        return bean;
    }
}
