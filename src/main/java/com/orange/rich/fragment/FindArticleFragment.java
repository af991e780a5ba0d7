/*
 * Shows one tab of articles. Tab 0 uses the default articles carried in findInfo; any other tab
 * asks the presenter for page 1 of its article type, and showArticles handles results. When a list
 * has at least two items, a "C03" advert from findInfo is placed at position 2 through a single
 * reused ad item. Refresh is disabled and load-more goes to FindArticleRefreshListener. Pages
 * appended through showArticles get no ad insertion.
 */
package com.orange.rich.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orange.rich.R;
import com.orange.rich.adapter.FindArticleAdapter;
import com.orange.rich.data.general.AdData;
import com.orange.rich.data.general.ArticlesInfoBean;
import com.orange.rich.data.general.FindInfoData;
import com.orange.rich.origin.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.login.ArticlePresenter;
import app.mvp.view.ArticleListView;
import app.ui.listener.FindArticleItemClickListener;
import app.ui.listener.FindArticleRefreshListener;

import java.util.List;

public class FindArticleFragment extends BaseFragment<ArticlePresenter> implements ArticleListView {

    @BindView(R.id.rcv_find_article)
    public RecyclerView mFindArticleRcv;
    @BindView(R.id.find_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Set by the constructor and read on every lazyLoad for default articles, article types and
     * adverts, so it must be non-null.
     */
    public FindInfoData findInfo;
    /**
     * 0 selects findInfo's default articles; any other value indexes getArticleTypes() to pick the
     * type id to load.
     */
    public int articleTypeIndex; // 文章类型
    public List<ArticlesInfoBean> articles; // 文章数据
    public FindArticleAdapter articleAdapter; // 适配器
    /**
     * Set to 1 on each lazyLoad and sent with that first request.
     */
    public int pageNo = 1;
    public String pageUrl;
    public AdData adData; // 存储分析数据
    public String linkUrl; // 广告信息
    /**
     * A single instance is reused for every insertion. Removing it before each add keeps at most
     * one ad row in the list.
     */
    public ArticlesInfoBean adItem = new ArticlesInfoBean(); // 广告项

    @Override
    public void initData() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new FindArticleRefreshListener(this));
    }

    public FindArticleFragment(int index, FindInfoData findInfo) {
        articleTypeIndex = index;
        this.findInfo = findInfo;
    }

    @Override
    public ArticlePresenter createPresenter() {
        return new ArticlePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_article;
    }

    @Override
    public void lazyLoad() {
        Log.d("defaultIndex", "" + articleTypeIndex);
        pageNo = 1;
        // For tab 0 the articles already exist, so the adapter is built with them and the ad can
        // be inserted now. Other tabs build the adapter from whatever the articles field holds,
        // and only tab 0 assigns it here.
        if (articleTypeIndex == 0) { // 默认数据
            articles = findInfo.getDefaultArticles();
        } else {
            presenter.loadArticles(findInfo.getArticleTypes().get(articleTypeIndex).getId(), pageNo, false);
        }
        mFindArticleRcv.setLayoutManager(new LinearLayoutManager(activity));
        articleAdapter = new FindArticleAdapter(articles);

        // Example: 5 articles and one "C03" advert give 6 rows, with the ad at index 2 between the
        // second and third articles. With several "C03" entries, each match removes the earlier ad
        // first, so the last one wins.
        if (articles != null && articles.size() >= 2) { // 插入广告项
            List<AdData> adverts = findInfo.getAdverts();
            if (adverts != null) {
                for (int i = 0; i < adverts.size(); i++) {
                    if (adverts.get(i).getAdvertCode().equals("C03")) {
                        adData = adverts.get(i);
                        linkUrl = adverts.get(i).getLinkUrl();
                        articleAdapter.remove(adItem);
                        adItem.setAd(true);
                        adItem.setTitle(adverts.get(i).getTitle()); // 标题
                        adItem.setPhoto(adverts.get(i).getHighPhoto()); // 图片
                        articleAdapter.addData(2, adItem);
                    }
                }
            }
        }
        mFindArticleRcv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new FindArticleItemClickListener(this));
    }

    @Override
    public void showArticles(List<ArticlesInfoBean> list, boolean isRefresh) {
        // On refresh, only whether list is empty decides between finishLoadMore() and finishLoadMoreWithNoMoreData().
        if (isRefresh) {
            // Appended pages leave the ad row where the first page put it.
            articleAdapter.addData(list);
            if (list != null && list.size() > 0) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Replacing the list drops any earlier ad row. The ad insertion from lazyLoad then
            // runs again when the new list has at least two items.
            articleAdapter.setList(list);
            if (list != null && list.size() >= 2) { // 插入广告项
                List<AdData> adverts = findInfo.getAdverts();
                if (adverts != null) {
                    for (int i = 0; i < adverts.size(); i++) {
                        if (adverts.get(i).getAdvertCode().equals("C03")) {
                            adData = adverts.get(i);
                            linkUrl = adverts.get(i).getLinkUrl();
                            articleAdapter.remove(adItem);
                            adItem.setAd(true);
                            adItem.setTitle(adverts.get(i).getTitle()); // 标题
                            adItem.setPhoto(adverts.get(i).getHighPhoto()); // 图片
                            articleAdapter.addData(2, adItem);
                        }
                    }
                }
            }

        }
        articleAdapter.notifyDataSetChanged();
    }

}
