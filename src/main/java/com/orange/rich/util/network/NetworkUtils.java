/*
 * Classifies the current connection from ConnectivityManager's active NetworkInfo. It checks for
 * no network or an unavailable one first, then ethernet, then Wi-Fi, then mobile generations by
 * subtype; anything else is unknown. NetworkType lists the possible results.
 */
package com.orange.rich.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.net.monitor.AppUtils;

/**
 * 网络工具
 */
public final class NetworkUtils {

    /**
     * Private, so the class is used only through its static method.
     */
    private NetworkUtils() {
    }

    /**
     * 获取当前网络类型
     */
    public static NetworkType getNetworkType() {
        // Uses the context from AppUtils, and a missing service is handled the same way as having
        // no active network.
        ConnectivityManager cm = (ConnectivityManager) AppUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // An active network that is not available also counts as none.
        if (info == null || !info.isAvailable()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return NetworkType.NETWORK_ETHERNET;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Connection types other than ethernet, Wi-Fi and mobile end here as unknown.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        // Mobile subtypes map to generations: HSPAP gives 3G and LTE gives 4G, while any subtype
        // not listed here falls to unknown.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.NETWORK_4G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * <desc>
     * 功能描述：网络类型
     * </desc>
     */
    public enum NetworkType {
        /**
         * 以太网
         */
        NETWORK_ETHERNET,
        /**
         * wifi
         */
        NETWORK_WIFI,
        /**
         * 4g
         */
        NETWORK_4G,
        /**
         * 3g
         */
        NETWORK_3G,
        /**
         * 2g
         */
        NETWORK_2G,
        /**
         * 未知
         */
        NETWORK_UNKNOWN,
        /**
         * 无网络
         */
        NETWORK_NO
    }
}
