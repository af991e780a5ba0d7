/*
 * Builds parameter maps for ad and button clicks, adds the stored user number, and writes each
 * event as one debug log line. Nothing here sends data anywhere.
 */
package app.util;

import android.content.Context;

import com.orange.rich.data.general.AdData;

import core.config.store.ConfigStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点统计（统计服务未接入，事件只写入日志）
 */
public class AnalyticsHelper {

    public static String getUserNo() {
        // Empty string when no user_no has been stored.
        return ConfigStore.getString("user_no", "");
    }

    public static void reportEvent(Context context, String eventId, HashMap<String, String> params) {
        // Produces lines like "event = Um_Event_AdClick, Um_Key_UserID = 42". HashMap iteration
        // decides the order of the pairs.
        StringBuilder sb = new StringBuilder("event = ").append(eventId);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(", ").append(entry.getKey()).append(" = ").append(entry.getValue());
            }
        }
        LogUtil.debug(sb.toString());
    }

    public static void reportAdClick(Context context, AdData adData) {
        HashMap<String, String> params = new HashMap<>();
        // A null ad still logs an event carrying only the user ID.
        if (adData != null) {
            params.put("Um_Key_AdName", adData.getTitle());
            params.put("Um_Key_AdUrl", adData.getLinkUrl());
        }
        params.put("Um_Key_UserID", getUserNo());
        reportEvent(context, "Um_Event_AdClick", params);
    }

    public static void reportButtonClick(Context context, String buttonName, String pageName, String eventName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Um_Key_ButtonName", buttonName);
        params.put("Um_Key_SourcePage", pageName);
        params.put("Um_Key_UserID", getUserNo());
        reportEvent(context, eventName, params);
    }
}
