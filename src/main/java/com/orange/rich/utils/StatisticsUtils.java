/*
 * Thin static wrappers over AnalyticsHelper: a button click is passed straight through, and a
 * single key and value become a one-entry attribute map for an event report.
 */
package com.orange.rich.utils;

import android.content.Context;

import app.util.AnalyticsHelper;

import java.util.HashMap;

public class StatisticsUtils {

    public static void reportButtonClick(Context context, String buttonName, String pageName, String eventName) {
        AnalyticsHelper.reportButtonClick(context, buttonName, pageName, eventName);
    }

    /**
     * Reports eventId with the single attribute key = value.
     */
    public static void statisticEventHitRate(Context context, String eventId, String key, String value) {
        // A new map is built on every call, so each report carries only this one attribute.
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put(key, value);
        AnalyticsHelper.reportEvent(context, eventId, attributes);
    }
}
