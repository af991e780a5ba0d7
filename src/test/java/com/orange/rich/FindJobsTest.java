/*
 * Tests the find tab in Robolectric, starting from the MainActivity that ProductJobsTest.main
 * gives. findTab taps the bottom tab, lays out and clears started activities. articles taps an
 * article-type tab and waits for its rows. The checks cover the banner, the hot ads, the debate
 * card's vote and result states, article paging and the pages each item opens. The w400dp-h4000dp
 * qualifier makes the screen tall, so lists lay out the rows the tests read by index.
 */
package com.orange.rich;

import static com.orange.rich.ProductJobsTest.layout;
import static com.orange.rich.ProductJobsTest.loadMore;
import static com.orange.rich.ProductJobsTest.tapBanner;
import static com.orange.rich.StandIn.opened;
import static com.orange.rich.StandIn.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orange.rich.R;
import com.orange.rich.data.general.FindInfoData;
import com.orange.rich.fragment.FindArticleFragment;
import com.orange.rich.fragment.FindFragment;
import com.orange.rich.ui.activity.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The find tab (issue 9), from MainActivity with a stored token, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class FindJobsTest {

    @Before
    public void enableClicks() throws Exception {
        StandIn.fresh();
    }

    /** Taps the bottom tab of the find page and waits for its first answer. */
    static FindFragment findTab(MainActivity main) {
        // The bottom tab is chosen by the find fragment's index in main.fragments, so it follows
        // the tab order instead of a fixed position.
        main.navigationGroup.tabs.get(main.fragments.indexOf(main.findFragment)).performClick();
        StandIn.await(() -> main.findFragment.pagerAdapter != null);
        layout(main);
        // Clearing started activities means later checks see only intents from the test's own
        // taps.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main.findFragment;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** Taps an article-type tab and waits for its list. */
    static FindArticleFragment articles(FindFragment find, int position) {
        // The tab's view is clicked as a user would; the page is then taken from fragments at the
        // same position.
        find.mFindTl.getTabAt(position).view.performClick();
        FindArticleFragment page = (FindArticleFragment) find.fragments.get(position);
        // Waits until the adapter exists and holds at least one row.
        StandIn.await(() -> page.articleAdapter != null && page.articleAdapter.getData().size() > 0);
        layout(find.getActivity());
        return page;
    }

    @Test
    public void findPageShowsBannerHotAdsDebateAndTabsAndRefreshes() throws Exception {
        MainActivity main = ProductJobsTest.main();
        FindFragment find = findTab(main);
        assertEquals(View.VISIBLE, find.mBannerFind.getVisibility());
        assertEquals(2, find.mBannerFind.getRealCount());
        assertEquals(2, find.hotAdAdapter.getData().size());
        assertEquals("存款利率下调，你会把钱转去买基金吗？", text(find.mTvTalkTitle));
        assertEquals("已参与 1286人", text(find.mTvTalkNum));
        assertTrue(text(find.mTvTalkSummary).startsWith("存款利率一降再降"));
        assertEquals("继续存银行", text(find.mTvTalkObverse));
        assertEquals("转去买基金", text(find.mTvTalkReverse));
        assertEquals(View.VISIBLE, find.mLlTalkSelectVote.getVisibility());
        assertEquals(View.GONE, find.mLlTalkSelectEnd.getVisibility());
        // Three article-type tabs; the second is titled 热点.
        assertEquals(3, find.mFindTl.getTabCount());
        assertEquals("热点", find.mFindTl.getTabAt(1).getText().toString());

        FindInfoData.TalkInfoBean first = find.talkInfo;
        find.mFindRefreshLayout.autoRefresh();
        // The refresh must replace talkInfo with a new object; the check is by identity, so equal
        // content still counts as reloaded.
        StandIn.await(() -> find.talkInfo != first);
        assertEquals("存款利率下调，你会把钱转去买基金吗？", text(find.mTvTalkTitle));
        // a page change is reported once, however often the tabs have loaded
        find.mFindVp.setCurrentItem(2, false);
        // Counts the log lines with tag "eee" whose message starts with the view event; after the
        // refresh there must still be exactly one.
        assertEquals(1, ShadowLog.getLogsForTag("eee").stream().filter(log -> log.msg.startsWith("event = 栏目浏览量")).count());
    }

    @Test
    public void debateShowsSharesAndTheUsersSideOnceVotedOrClosed() throws Exception {
        MainActivity main = ProductJobsTest.main();
        FindFragment find = findTab(main);
        // the server's card as it comes back once the user voted, then once the debate is closed
        JsonObject info = new Gson().toJsonTree(((FindArticleFragment) find.fragments.get(0)).findInfo).getAsJsonObject();
        // A chooseResult of "2" marks the reverse side as chosen, so the card switches from the
        // vote row to the result row.
        info.getAsJsonObject("talkInfo").addProperty("chooseResult", "2");
        find.showFindInfo(new Gson().fromJson(info, FindInfoData.class));
        assertEquals(View.VISIBLE, find.mLlTalkSelectEnd.getVisibility());
        assertEquals(View.GONE, find.mLlTalkSelectVote.getVisibility());
        // The two shares add up to 100%.
        assertEquals("58%", text(find.mTvObversePercent));
        assertEquals("42%", text(find.mTvReversePercent));
        // Only the chosen side's result carries the "已选择：" prefix.
        assertEquals("已选择：转去买基金", text(find.mTvReverseResult));
        assertEquals("继续存银行", text(find.mTvObverseResult));
        assertEquals(View.INVISIBLE, find.mTvObverseSuc.getVisibility());

        // closed is set and chooseResult removed, giving a closed debate the user never voted in.
        info.getAsJsonObject("talkInfo").addProperty("closed", true);
        info.getAsJsonObject("talkInfo").remove("chooseResult");
        find.showFindInfo(new Gson().fromJson(info, FindInfoData.class));
        assertEquals(View.VISIBLE, find.mTvObverseSuc.getVisibility());
        assertEquals(View.INVISIBLE, find.mTvReverseSuc.getVisibility());
        // With no choice, the reverse result shows the plain option text.
        assertEquals("转去买基金", text(find.mTvReverseResult));
    }

    @Test
    public void articleTabsPageByTypeWithTheAdAtRowTwo() throws Exception {
        MainActivity main = ProductJobsTest.main();
        FindFragment find = findTab(main);
        FindArticleFragment recommended = articles(find, 0);
        // The recommended tab's first page has 11 rows, with an ad at index 2; one load-more
        // brings it to 14.
        assertEquals(11, recommended.articleAdapter.getData().size());
        assertTrue(recommended.articleAdapter.getData().get(2).isAd());
        assertEquals("2024年下半年理财配置指南", recommended.articleAdapter.getData().get(0).getTitle());
        loadMore(recommended.mRefreshLayout);
        StandIn.await(() -> recommended.articleAdapter.getData().size() == 14);

        FindArticleFragment hot = articles(find, 1);
        assertEquals(6, hot.articleAdapter.getData().size());
        assertTrue(hot.articleAdapter.getData().get(2).isAd());
        // A one-element array lets the anonymous observer count notifications.
        int[] answers = new int[1];
        hot.articleAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        loadMore(hot.mRefreshLayout);
        // The load-more answer notifies the adapter once.
        StandIn.await(() -> answers[0] == 1);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The data stays at 6 rows, and autoLoadMore returns false, so no further load starts.
        assertFalse(hot.mRefreshLayout.autoLoadMore());
        assertEquals(6, hot.articleAdapter.getData().size());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(hot.mFindArticleRcv, 0).performClick();
        // An article row opens news/detail with that article's id; the ad at index 2 opens its
        // activity page instead.
        assertTrue(opened().contains("news/detail?id=" + hot.articleAdapter.getData().get(0).getId()));
        row(hot.mFindArticleRcv, 2).performClick();
        assertTrue(opened().contains("/h5/activity/trial-gold"));
    }

    @Test
    public void debateCardAndListOpenForAResultAndComingBackReloads() throws Exception {
        MainActivity main = ProductJobsTest.main();
        FindFragment find = findTab(main);
        FindInfoData.TalkInfoBean first = find.talkInfo;
        main.findViewById(R.id.circle_detail).performClick();
        // The debate card opens circle-detail with the debate's id.
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(detail.getStringExtra("h5_url").contains("news/circle-detail?id=t101"));
        // A cancelled result still reloads the find data.
        Shadows.shadowOf(main).receiveResult(detail, Activity.RESULT_CANCELED, null);
        StandIn.await(() -> find.talkInfo != first);

        FindInfoData.TalkInfoBean second = find.talkInfo;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.tv_circle_more).performClick();
        Intent list = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(list.getStringExtra("h5_url").contains("news/circle-list"));
        // An OK result from the list also reloads.
        Shadows.shadowOf(main).receiveResult(list, Activity.RESULT_OK, null);
        StandIn.await(() -> find.talkInfo != second);
    }

    @Test
    public void eachHotAdOpensItsPage() throws Exception {
        MainActivity main = ProductJobsTest.main();
        FindFragment find = findTab(main);
        // Each hot ad opens its own activity page; the banner only has to open some page under
        // /h5/activity/.
        row(find.mFindHotAdRcv, 0).performClick();
        assertTrue(opened().contains("/h5/activity/sign"));
        row(find.mFindHotAdRcv, 1).performClick();
        assertTrue(opened().contains("/h5/activity/morning"));
        tapBanner(find.mBannerFind);
        assertTrue(opened().contains("/h5/activity/"));
    }
}
