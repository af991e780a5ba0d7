/*
 * Robolectric tests of the products tab: its bank, fund and insurance pages, the bank filters,
 * paging, and the links each row opens. The tall qualifier (400dp wide, 4000dp high) lets layout
 * create the rows the tests read. main() signs in and goes through MainJobsTest.start(), then
 * waits for the customer phone from the home feed, which the product pages show. The static
 * helpers productsTab, page, layout, loadMore and tapBanner are written to be called in that
 * order. They stay static so that other test classes can reuse them.
 */
package com.orange.rich;

import static com.orange.rich.StandIn.opened;
import static com.orange.rich.StandIn.row;
import static com.orange.rich.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.R;
import com.orange.rich.adapter.PopupListAdapter;
import com.orange.rich.data.general.BankProductData;
import com.orange.rich.fragment.BankListFragment;
import com.orange.rich.fragment.CustomPartShadowPopupView;
import com.orange.rich.fragment.FundListFragment;
import com.orange.rich.fragment.InsuranceListFragment;
import com.orange.rich.fragment.RichProductFragment;
import com.orange.rich.ui.activity.MainActivity;
import com.orange.rich.widget.flow.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import core.config.store.ConfigStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** The products tab (issue 8), from MainActivity with a stored token, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ProductJobsTest {

    @Before
    public void enableClicks() throws Exception {
        // Runs before every test, so main() always begins from the state this call leaves.
        StandIn.fresh();
    }

    /** Signs in and reaches the main screen from the app's start, once the home feed has brought the customer phone that the product pages show. */
    static MainActivity main() throws Exception {
        // Signing in first stores a token, so start() then skips its own sign-in.
        StandIn.signIn("13800000081");
        MainActivity main = MainJobsTest.start();
        // The bank footer and the insurance bottom text show this phone, so the tests wait until
        // home has filled it in.
        StandIn.await(() -> main.mainPageFragment.server_phone != null && main.mainPageFragment.server_phone.getText().length() > 0);
        return main;
    }

    /** Taps the bottom tab of the products page and waits for its pages. */
    static RichProductFragment productsTab(MainActivity main) {
        // The tab is looked up by the products fragment's position in fragments, not by a fixed
        // index.
        main.navigationGroup.tabs.get(main.fragments.indexOf(main.richProductFragment)).performClick();
        // A non-null pagerAdapter means the tab has built its product pages.
        StandIn.await(() -> main.richProductFragment.pagerAdapter != null);
        return main.richProductFragment;
    }

    /** A layout pass, on a screen tall enough to hold the rows the tests look at. */
    static void layout(Activity activity) {
        // Requests a new layout, then idles the main looper so the layout pass runs before any row
        // is read.
        activity.getWindow().getDecorView().requestLayout();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Scrolling to the end of a list: the refresh layout asks its listener for more once it is idle. */
    static void loadMore(SmartRefreshLayout refresh) {
        // Two seconds of looper time let the refresh layout settle first; autoLoadMore returns
        // false when no load starts, and the no-more case below relies on that.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(refresh.autoLoadMore());
    }

    /** Taps a page's tab in the products tab. */
    static <F extends Fragment> F page(RichProductFragment rich, int position) {
        // Waits until the tapped page is resumed, then casts it to the caller's type without a
        // check, so a wrong type fails at the call site.
        rich.mRichProductTl.getTabAt(position).view.performClick();
        StandIn.await(() -> rich.fragmentList.get(position).isResumed());
        @SuppressWarnings("unchecked")
        F page = (F) rich.fragmentList.get(position);
        return page;
    }

    /** Taps the page that a banner shows. */
    static void tapBanner(Banner<?, ?> banner) {
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // getCurrentItem is an adapter position, so the tapped holder is the page currently shown.
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
    }

    @Test
    public void tabsFollowTheStoredSortsAndSetSortSelectsOne() throws Exception {
        MainActivity main = main();
        // a sort of a type that has no page comes first
        ConfigStore.putKept("rich_sort", (Object) ConfigStore.getKeptString("rich_sort", "").replaceFirst("\\[", "[{\"name\":\"借贷\",\"type\":\"9\"},"));
        // The home star-fund "more" title opens the products tab, which lands on page 1, the fund
        // page.
        main.findViewById(R.id.star_fund_title).performClick();
        StandIn.await(() -> main.richProductFragment.isResumed());
        RichProductFragment rich = main.richProductFragment;
        assertEquals(3, rich.mRichProductTl.getTabCount());
        assertEquals("银行", rich.mRichProductTl.getTabAt(0).getText().toString());
        assertEquals("保险", rich.mRichProductTl.getTabAt(2).getText().toString());
        assertTrue(rich.fragmentList.get(0) instanceof BankListFragment);
        assertTrue(rich.fragmentList.get(1) instanceof FundListFragment);
        assertTrue(rich.fragmentList.get(2) instanceof InsuranceListFragment);
        assertEquals(1, rich.mRichProductVp.getCurrentItem());

        // The tag value "2" moves both the pager and the tab strip to page 2.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("first_page_p", "rich").putExtra("first_page_tag_with_p", "2"));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, rich.mRichProductVp.getCurrentItem());
        assertEquals(2, rich.mRichProductTl.getSelectedTabPosition());
    }

    @Test
    public void bankPageShowsProductsAndOpensThem() throws Exception {
        MainActivity main = main();
        BankListFragment bank = (BankListFragment) productsTab(main).fragmentList.get(0);
        StandIn.await(() -> bank.bankAdapter != null);
        layout(main);
        assertEquals(View.VISIBLE, bank.mBankAdImage.getVisibility());
        assertEquals("综合排序", bank.mBankAdCompositeTv.getText().toString());
        assertEquals("全部期限", bank.mBankAdDateTv.getText().toString());
        assertEquals("全部银行", bank.mBankAdBankTv.getText().toString());
        // The first bank answer has 10 products; the row at index 3 is not on sale and hides its
        // status.
        assertEquals(10, bank.bankAdapter.getData().size());
        View first = row(bank.mBankRcv, 0);
        assertEquals("工银如意人生7天", text(first, R.id.name));
        assertEquals(2, ((TagFlowLayout) first.findViewById(R.id.tag_flow_layout)).getChildCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.sale_status).getVisibility());
        assertEquals(View.GONE, row(bank.mBankRcv, 3).findViewById(R.id.sale_status).getVisibility());
        assertTrue(text(bank.footerView, R.id.tv_bank_list_footer_phone).contains("400-820-8820"));

        // Clears earlier starts so opened() returns the page that the next tap starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        bank.mBankAdImage.performClick();
        assertTrue(opened().contains("/h5/activity/bank-zone"));
        row(bank.mBankRcv, 0).performClick();
        assertTrue(opened().contains("/h5/product/bank?id=101"));

        // an answer without filter lists or banks leaves the filters blank, with only 全部银行 to pick
        bank.showBankProduct(new BankProductData());
        // Both filter labels come out empty when their lists are missing, so the concatenation is
        // empty.
        assertEquals("", bank.mBankAdCompositeTv.getText().toString() + bank.mBankAdDateTv.getText());
        assertEquals("全部银行", bank.mBankAdBankTv.getText().toString());
    }

    @Test
    public void bankFiltersCombineAndPullToRefreshResetsThem() throws Exception {
        MainActivity main = main();
        BankListFragment bank = (BankListFragment) productsTab(main).fragmentList.get(0);
        StandIn.await(() -> bank.bankAdapter != null);
        layout(main);

        // Opens the term filter; the popup's list must start just below the divider, at the line's
        // window y plus its height.
        main.findViewById(R.id.ll_bank_ad_date).performClick();
        layout(main);
        CustomPartShadowPopupView popup = bank.datePopup;
        assertTrue(popup.isShown());
        int[] line = new int[2];
        bank.mBankViewLine.getLocationInWindow(line);
        int[] top = new int[2];
        popup.recyclerView.getLocationInWindow(top);
        assertEquals(line[1] + bank.mBankViewLine.getHeight(), top[1]);
        // Picking row 1 closes the popup, sets the label and reloads with that term, which returns
        // 6 products.
        row(popup.recyclerView, 1).performClick();
        assertFalse(popup.isShown());
        assertEquals("3个月以内", bank.mBankAdDateTv.getText().toString());
        StandIn.await(() -> bank.bankAdapter.getData().size() == 6);

        main.findViewById(R.id.ll_bank_ad_bank).performClick();
        layout(main);
        // Adding bank row 2 on top of the term filter narrows the answer to 2 products.
        row(bank.bankPopup.recyclerView, 2).performClick();
        assertEquals("招商银行", bank.mBankAdBankTv.getText().toString());
        StandIn.await(() -> bank.bankAdapter.getData().size() == 2);
        assertEquals("招银日日金", bank.bankAdapter.getData().get(0).getName());

        main.findViewById(R.id.ll_bank_ad_bank).performClick();
        layout(main);
        // Reopening the bank popup keeps row 2 selected; it is then tapped again before the
        // refresh.
        assertTrue(((PopupListAdapter) bank.bankPopup.adapter).selectedPosition == 2);
        row(bank.bankPopup.recyclerView, 2).performClick();

        // Pull-to-refresh resets every filter: the labels return to their defaults, both codes are
        // empty and the full 10 products come back.
        bank.mRefreshLayout.autoRefresh();
        StandIn.await(() -> bank.bankAdapter.getData().size() == 10);
        assertEquals("全部期限", bank.mBankAdDateTv.getText().toString());
        assertEquals("全部银行", bank.mBankAdBankTv.getText().toString());
        assertEquals("", bank.periodCode + bank.bankCode);
    }

    @Test
    public void bankPagesFollowTheFilterUntilThereIsNoMore() throws Exception {
        MainActivity main = main();
        BankListFragment bank = (BankListFragment) productsTab(main).fragmentList.get(0);
        StandIn.await(() -> bank.bankAdapter != null);
        layout(main);
        // Row 1 of the composite sort orders by rate from high to low, so the list reloads with a
        // new first product.
        main.findViewById(R.id.ll_bank_ad_composite).performClick();
        layout(main);
        row(bank.compositePopup.recyclerView, 1).performClick();
        assertEquals("收益率从高到低", bank.mBankAdCompositeTv.getText().toString());
        StandIn.await(() -> "招银5年定期".equals(bank.bankAdapter.getData().get(0).getName()));

        // Pages of 10 load one after another: 10 becomes 20, then 23 once a last page of 3
        // arrives.
        loadMore(bank.mRefreshLayout);
        StandIn.await(() -> bank.bankAdapter.getData().size() == 20);
        loadMore(bank.mRefreshLayout);
        StandIn.await(() -> bank.bankAdapter.getData().size() == 23);
        // Each of the 23 rates is at least the next one, so the sort holds across page boundaries.
        for (int i = 1; i < 23; i++) {
            assertTrue(Double.parseDouble(bank.bankAdapter.getData().get(i - 1).getRate()) >= Double.parseDouble(bank.bankAdapter.getData().get(i).getRate()));
        }
        int[] answers = new int[1];
        // Counts the adapter's onChanged notifications, so the wait can tell when the empty third
        // answer has been handled.
        bank.bankAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        loadMore(bank.mRefreshLayout);
        StandIn.await(() -> answers[0] == 1);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After the empty page the list is marked as having no more, so autoLoadMore starts
        // nothing and the size stays at 23.
        assertFalse(bank.mRefreshLayout.autoLoadMore());
        assertEquals(23, bank.bankAdapter.getData().size());
    }

    @Test
    public void fundPageShowsItsSectionsAndOpensTheirLinks() throws Exception {
        MainActivity main = main();
        FundListFragment fund = page(productsTab(main), 1);
        StandIn.await(() -> fund.selectedGroupAdapter != null);
        layout(main);
        assertEquals(4, fund.topAdAdapter.getData().size());
        // Four top-ad entries give a grid of four columns.
        assertEquals(4, ((GridLayoutManager) fund.mFundRcv.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, fund.mLlBannerFund.getVisibility());
        assertEquals(2, fund.mBannerFund.getRealCount());
        View group = row(fund.mFundPeopleGroupRcv, 0);
        assertEquals("稳健增值组合", text(group, R.id.group_name));
        assertEquals(2, ((TagFlowLayout) group.findViewById(R.id.group_tag_flow_layout)).getChildCount());
        assertEquals(View.VISIBLE, group.findViewById(R.id.is_sell).getVisibility());
        // Group row 0 shows its is_sell mark and row 2 hides it.
        assertEquals(View.GONE, row(fund.mFundPeopleGroupRcv, 2).findViewById(R.id.is_sell).getVisibility());
        assertEquals("消费升级混合", text(row(fund.mFundSelectGroupRcv, 0), R.id.selected_name));
        Spanned bottom = (Spanned) fund.mTvFundBottomDesc.getText();
        assertTrue(bottom.toString().startsWith("基金销售服务由橙子基金销售有限公司提供"));

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The first link span in the bottom notice opens the licence image.
        bottom.getSpans(0, bottom.length(), ClickableSpan.class)[0].onClick(fund.mTvFundBottomDesc);
        assertTrue(opened().contains("/img/fund_license.png"));
        main.findViewById(R.id.fund_index_zero).performClick();
        assertTrue(opened().contains("wealth/fund-index?type=0"));
        // One second of looper time lets work posted by the first index tap finish before the
        // second tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.fund_index_two).performClick();
        assertTrue(opened().contains("wealth/fund-index?type=2"));
        row(fund.mFundRcv, 0).performClick();
        assertTrue(opened().contains("/h5/fund/plan"));
        tapBanner(fund.mBannerFund);
        assertTrue(opened().contains("/h5/activity/fund-"));
        group.performClick();
        assertTrue(opened().contains("/h5/fund/group?id=g101"));
        row(fund.mFundSelectGroupRcv, 0).performClick();
        assertTrue(opened().contains("/h5/fund/detail?id=f201"));
    }

    @Test
    public void insurancePageShowsItsSectionsAndOpensTheirPages() throws Exception {
        MainActivity main = main();
        InsuranceListFragment insurance = page(productsTab(main), 2);
        StandIn.await(() -> insurance.mArticleAdapter != null);
        layout(main);
        assertEquals(4, insurance.mTopAdAdapter.getData().size());
        assertEquals(2, insurance.mBannerInsurance.getRealCount());
        View product = row(insurance.mInsuranceSafeRcv, 0);
        assertEquals("平安e生保百万医疗险", text(product, R.id.insurance_name));
        assertEquals(2, ((TagFlowLayout) product.findViewById(R.id.insurance_tag_flow_layout)).getChildCount());
        assertEquals(3, insurance.mArticleAdapter.getData().size());
        // The bottom text joins two lines with a newline, and its second line carries the phone
        // that main() waited for.
        assertEquals("保险服务由橙子保险经纪有限公司提供\n客服电话400-820-8820", insurance.mTvInsuranceBottom.getText().toString());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll_insurance_common_list).performClick();
        assertTrue(opened().contains("wealth/insurance-index"));
        row(insurance.mInsuranceTopAdRcv, 0).performClick();
        assertTrue(opened().contains("/h5/insurance/medical"));
        tapBanner(insurance.mBannerInsurance);
        assertTrue(opened().contains("/h5/activity/"));
        product.performClick();
        assertTrue(opened().contains("/h5/insurance/detail?id=i301"));
        row(insurance.mInsuranceArticleRcv, 0).performClick();
        // The article's link carries the id of the first article in the adapter data.
        assertTrue(opened().contains("news/detail?id=" + insurance.mArticleAdapter.getData().get(0).getId()));
    }
}
