package com.alibaba.sdk.android.httpdns.e;

import android.util.Log;

import java.util.Random;

/**
 * Only one instance exists, created in a_3, so the 12-character id in w stays the same while the
 * class stays loaded.
 */
public class a_2 {
    public String w;

    public static a_2 a() {
        return a_3.a;
    }

    public String k() {
        return com.alibaba.sdk.android.httpdns.c.a_2.a_3.b.k();
    }

    /**
     * 获取网络类型
     */
    public String n() {
        // Any code not matched below keeps this value, as 0 and 255 also do.
        String curNetworkName = "unknown";

        // 判断当前使用的网络类型
        switch (com.alibaba.sdk.android.httpdns.c.a_2.a_3.b.getNetworkType()) {
            case 0:
            case 255:
                curNetworkName = "unknown";
                break;
            case 1:
                curNetworkName = "wifi";
                break;
            case 2:
                curNetworkName = "2g";
                break;
            case 3:
                curNetworkName = "3g";
                break;
            case 4:
                curNetworkName = "4g";
                break;
        }
        return curNetworkName;
    }

    public static final class a_3 {

        public static final a_2 a = new a_2();

        public static a_2 b() {
            return a;
        }
    }

    private a_2() {
        try {
            Random random = new Random();
            char[] charr = new char[12];
            for (int i = 0; i < 12; ++i) {
                // nextInt(62) gives 0..61, exactly the index range of this 62-character alphabet.
                charr[i] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62));
            }
            w = new String(charr);
        } catch (Exception e) {
            Log.d("SessionTrackMgr", e.getMessage(), e);
        }
    }

    public String getSessionId() {
        return w;
    }

}
