package com.orange.rich.util.network;

/**
 * <desc>
 * 功能描述：网络类型
 * </desc>
 */
public enum NetworkUtils$NetworkType {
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
