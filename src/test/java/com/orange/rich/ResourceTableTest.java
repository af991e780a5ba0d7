/*
 * Checks under Robolectric that resources looked up by raw numeric ids still resolve. Three
 * layouts are inflated by number, and the views found in them by number must have the expected
 * types. It also checks that a few generated R constants keep fixed values.
 */
package com.orange.rich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orange.rich.widget.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric resource ids that the code gives keep their values, and their layouts hold the views it looks up. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void baseFrameHoldsContentAndStatusArea() {
        // Inflating with a null root returns the layout's own top view, so findViewById searches
        // only this layout.
        View frame = LayoutInflater.from(context).inflate(2131427373, null);
        assertTrue(frame.findViewById(com.umeng.umcrash.R.id.content) instanceof RelativeLayout);
        // Only the view's presence is checked here, not its type.
        assertTrue(frame.findViewById(2131231258) != null);
        View empty = LayoutInflater.from(context).inflate(2131427472, null);
        assertTrue(empty.findViewById(2131231087) instanceof TextView);
    }

    @Test
    public void webPageLayoutBuildsTheX5WebView() {
        View page = LayoutInflater.from(context).inflate(2131427429, null);
        // The generic findViewById casts to X5WebView without checking, so a view of another class
        // throws ClassCastException here instead of failing an assert.
        X5WebView webView = page.findViewById(2131231410);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The nested lookup requires the TextView to lie inside the view found by the outer id.
        assertTrue(page.findViewById(2131231404).findViewById(2131231321) instanceof TextView);
    }

    @Test
    public void firstCommitTablesKeepTheirValues() {
        // Resolving the entry name from the id proves the constant is registered in the resource
        // table, not only declared as a field.
        assertEquals("agree", context.getResources().getResourceEntryName(R.mipmap.agree));
        assertEquals(0x7f0c004d, R.mipmap.user_init_ig);
        assertEquals(0x7f0e0047, R.string.link_network_warn);
        assertEquals(0x7f110001, R.xml.network_security_config);
    }
}
