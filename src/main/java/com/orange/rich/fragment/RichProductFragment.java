/*
 * Shows product categories as tabs over a ViewPager, one page per category read from stored JSON.
 * initData parses the "rich_sort" list, keeps only the types "0", "1" and "2", and builds title
 * and page lists in that same order for the pager adapter and the TabLayout. It also pads the top
 * spacer to the status bar height. setSort records a type and selects its tab, and initData
 * selects currentSort again once the tabs exist, so a type set before then is still applied.
 */
package com.orange.rich.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import core.config.store.ConfigStore;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orange.rich.R;
import com.orange.rich.adapter.FixedFragmentPagerAdapter;
import com.orange.rich.app.App;
import com.orange.rich.data.net.req.RichSortBean;
import com.orange.rich.origin.BaseFragment;

import app.ui.listener.RichSortTypeToken;
import app.mvp.view.AccountListBaseView;
import app.login.BannerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RichProductFragment extends BaseFragment<BannerPresenter> implements AccountListBaseView {

    @BindView(R.id.rich_product_tl)
    public TabLayout mRichProductTl;
    @BindView(R.id.rich_product_vp)
    public ViewPager mRichProductVp;
    @BindView(R.id.statusArea)
    public View statusArea;
    public FixedFragmentPagerAdapter pagerAdapter;
    /**
     * Null until initData runs; Gson also returns null for an empty stored string, and then no
     * pages or tabs are made.
     */
    public List<RichSortBean> sortList;
    public List<Fragment> fragmentList = new ArrayList<>();
    public List<String> titleList = new ArrayList<>();
    /**
     * The empty default matches no type, so no tab is selected here unless setSort has run.
     */
    public String currentSort="";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rich_product;
    }

    @Override
    public BannerPresenter createPresenter() {
        return new BannerPresenter();
    }

    @Override
    public void initData() {
        String sortStr = ConfigStore.getKeptString("rich_sort", "");
        Gson gson = new Gson();
        sortList = gson.fromJson(sortStr, new RichSortTypeToken(this).getType());
        if (sortList != null) {
            // Only types "0", "1" and "2" have a page. Other entries are dropped from sortList, so
            // titles, pages and tab positions all follow its indices.
            for (int i = 0; i < sortList.size(); i++) {
                if (!Arrays.asList("0", "1", "2").contains(sortList.get(i).getType())) {
                    // Decrementing i keeps the index on the entry that moved into the removed
                    // slot, so it is not skipped.
                    sortList.remove(i--);
                    continue;
                }
                titleList.add(sortList.get(i).getName());
                if ("0".equals(sortList.get(i).getType())) {
                    fragmentList.add(new BankListFragment());
                }
                if ("1".equals(sortList.get(i).getType())) {
                    fragmentList.add(new FundListFragment());
                }
                if ("2".equals(sortList.get(i).getType())) {
                    fragmentList.add(new InsuranceListFragment());
                }
            }
        }
        pagerAdapter = new FixedFragmentPagerAdapter(getChildFragmentManager(), 1);
        if (fragmentList.size() > 1) {
            // With, for example, 3 pages, the limit of 2 keeps all 3 loaded; with 0 or 1 page the
            // default limit is left.
            mRichProductVp.setOffscreenPageLimit(fragmentList.size() - 1);
        }
        mRichProductVp.setAdapter(pagerAdapter);
        pagerAdapter.setTitles(titleList);
        pagerAdapter.setFragments(fragmentList);
        // One tab is made per page from the adapter titles, so tab i matches entry i of sortList.
        mRichProductTl.setupWithViewPager(mRichProductVp);
        selectTab(currentSort);
        int statusHeight = ImmersionBar.getStatusBarHeight(this);
        if (statusHeight == 0) {
            statusHeight = (int) App.instance.getResources().getDimension(R.dimen.status_bar_default_height);
        }
        ViewGroup.LayoutParams layoutParams = statusArea.getLayoutParams();
        layoutParams.height = statusHeight;
    }

    public void setSort(String type) {
        currentSort = type;
        selectTab(type);
    }

    public final void selectTab(String type) {
        if (sortList != null){
            for (int i = 0; i < sortList.size(); i++){
                // Nothing happens when sortList is null or no type matches; if a type appears more
                // than once, each match is selected in turn and the last one stays selected.
                if (type.equals(sortList.get(i).getType())){
                    mRichProductTl.getTabAt(i).select();
                }
            }
        }
    }
}
