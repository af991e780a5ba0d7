/*
 * Shows the insurance tab: the presenter loads one InsuranceProductData, and showInsuranceProduct
 * splits it into four sections (top advert buttons, an advert banner, a product list and an
 * article list) plus a footer text. Each section gets a fresh adapter when its data is non-empty
 * and is hidden otherwise. Loading starts from lazyLoad, onRetry and pull-to-refresh in onRefresh;
 * the first two pass true to the presenter and the last passes false. View fields are filled and
 * cleared by InsuranceListFragment_ViewBinding, and the static getters hand out the current
 * adapters and host activity for a given fragment.
 */
package com.orange.rich.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import core.config.store.ConfigStore;

import com.orange.rich.R;
import com.orange.rich.adapter.FindArticleAdapter;
import com.orange.rich.adapter.FundTopAdAdapter;
import com.orange.rich.adapter.IBannerAdapter;
import com.orange.rich.adapter.InsuranceSafeAdapter;
import com.orange.rich.app.App;
import com.orange.rich.data.general.AdData;
import com.orange.rich.data.general.ArticlesInfoBean;
import com.orange.rich.data.general.InsuranceProductData;
import com.orange.rich.origin.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import app.login.InsurancePresenter;
import app.mvp.view.InsuranceView;
import app.ui.listener.InsuranceAdClickListener;
import app.ui.listener.InsuranceArticleClickListener;
import app.ui.listener.InsuranceProductClickListener;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class InsuranceListFragment extends BaseFragment<InsurancePresenter> implements InsuranceView, OnRefreshListener {

    /**
     * Each view field from here to mRefreshLayout is assigned by InsuranceListFragment_ViewBinding
     * from the inflated layout and reset to null by its unbind, so they are only usable while
     * bound.
     */
    @BindView(R.id.banner_insurance)
    public Banner mBannerInsurance;
    @BindView(R.id.ll_banner_insurance)
    public LinearLayout mLlBannerInsurance;
    @BindView(R.id.tv_safe_insurance)
    public TextView mTvSafeInsurance;
    @BindView(R.id.tv_you_insurance)
    public TextView mTvYouInsurance;
    @BindView(R.id.tv_insurance_bottom)
    public TextView mTvInsuranceBottom;
    @BindView(R.id.ll_select_insurance)
    public LinearLayout mLlSelectInsurance;
    @BindView(R.id.tv_article_insurance)
    public TextView mTvArticleInsurance;
    @BindView(R.id.rcv_insurance_article)
    public RecyclerView mInsuranceArticleRcv;
    @BindView(R.id.ll_article_insurance)
    public LinearLayout mLlArticleInsurance;
    @BindView(R.id.rcv_insurance_safe)
    public RecyclerView mInsuranceSafeRcv;
    @BindView(R.id.rcv_insurance_top_ad)
    public RecyclerView mInsuranceTopAdRcv;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    //保险banner
    public List<AdData> mBannerList = new ArrayList<>();
    //保险TopAd
    public List<AdData> mTopList = new ArrayList<>();
    /**
     * These adapters are created anew on every showInsuranceProduct call whose section has data.
     * They stay null until then, and keep the previous instance when a later response leaves that
     * section empty.
     */
    public InsuranceSafeAdapter mSafeAdapter;
    public FindArticleAdapter mArticleAdapter;
    public FundTopAdAdapter mTopAdAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insurance_list;
    }

    @Override
    public InsurancePresenter createPresenter() {
        return new InsurancePresenter();
    }

    /**
     * Puts fixed heading text on the three section titles, makes them bold, and registers this
     * fragment as the pull-to-refresh listener; it loads no data itself.
     */
    @Override
    public void initData() {
        mTvYouInsurance.setText("为你推荐");
        CommonUtils.setBoldText(mTvYouInsurance);
        mTvSafeInsurance.setText("选保障");
        CommonUtils.setBoldText(mTvSafeInsurance);
        mTvArticleInsurance.setText("保险小课堂");
        CommonUtils.setBoldText(mTvArticleInsurance);
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * First load of the tab; the presenter is asked with true, the same flag onRetry uses, while
     * pull-to-refresh uses false.
     */
    @Override
    public void lazyLoad() {
        presenter.loadInsuranceProducts(true);
    }

    /**
     * Rebuilds every section from one response. A null response returns early and leaves the
     * screen as it was, footer included.
     */
    @Override
    public void showInsuranceProduct(InsuranceProductData data) {
        if (data == null) {
            return;
        }
        //广告
        List<AdData> adList = data.getAdList();
        // Both advert lists are cleared only here. An empty or missing advert list therefore
        // leaves their old contents in place, while the else branch below hides both advert views.
        if (adList != null && adList.size() > 0) {
            mBannerList.clear();
            mTopList.clear();
            // Adverts are sorted by code: "B04" entries go to the banner list, "B05" entries go to
            // the top buttons, and any other code is skipped; server order is kept within each
            // list.
            for (int i = 0; i < adList.size(); i++) {
                switch (adList.get(i).getAdvertCode()) {
                    case "B04":
                        //保险Banner广告
                        mBannerList.add(adList.get(i));
                        break;
                    case "B05":
                        //保险顶部按钮
                        mTopList.add(adList.get(i));
                        break;

                }
            }

            //保险顶部按钮广告位
            if (mTopList.size() > 0) {
                mInsuranceTopAdRcv.setVisibility(View.VISIBLE);
                // Columns equal the number of top adverts, capped at four: 3 adverts give one row
                // of 3, and 6 adverts give 4 columns over two rows. setSpanCount overrides the
                // constructor's count, so only the capped value takes effect.
                GridLayoutManager topAdSm = new GridLayoutManager(activity, mTopList.size());
                topAdSm.setSpanCount(mTopList.size() <= 4 ? mTopList.size() : 4);
                mInsuranceTopAdRcv.setLayoutManager(topAdSm);
                mTopAdAdapter = new FundTopAdAdapter(mTopList);
                mInsuranceTopAdRcv.setAdapter(mTopAdAdapter);
                mTopAdAdapter.setOnItemClickListener(new InsuranceAdClickListener(this));
            } else {
                mInsuranceTopAdRcv.setVisibility(View.GONE);
            }

            //保险Banner广告位
            if (mBannerList.size() > 0) {
                mLlBannerInsurance.setVisibility(View.VISIBLE);
                // The banner gets a new adapter over mBannerList, a rectangle indicator and this
                // fragment as lifecycle owner. Both indicator states use the same 24px width, 8px
                // height and square corners, differing only in colour.
                RectangleIndicator rectangleIndicator = new RectangleIndicator(activity);
                mBannerInsurance.setAdapter(new IBannerAdapter(activity, mBannerList))
                        .setIndicator(rectangleIndicator)
                        .addBannerLifecycleObserver(this)
                        .getIndicatorConfig().setNormalColor(ContextCompat.getColor(App.instance, R.color.layout_e0e5ee))
                        .setNormalWidth((int) App.instance.getResources().getDimension(R.dimen.common_dimens_24px))
                        .setSelectedColor(ContextCompat.getColor(App.instance, R.color.theme))
                        .setSelectedWidth((int) App.instance.getResources().getDimension(R.dimen.common_dimens_24px))
                        .setHeight((int) App.instance.getResources().getDimension(R.dimen.common_dimens_8px))
                        .setRadius(0);
            } else {
                mLlBannerInsurance.setVisibility(View.GONE);

            }
        } else {
            mInsuranceTopAdRcv.setVisibility(View.GONE);
            mLlBannerInsurance.setVisibility(View.GONE);

        }
        //选保障
        InsuranceProductData.InsuranceProductListBean insuranceProductList = data.getInsuranceProductList();
        // The product section is made visible before its content is checked, and is hidden again
        // below when the content list is null or empty.
        if (insuranceProductList != null) {
            mLlSelectInsurance.setVisibility(View.VISIBLE);
            List<InsuranceProductData.InsuranceProductListBean.ContentBean> safeList = insuranceProductList.getContent();
            if (safeList != null && safeList.size() > 0) {
                mLlSelectInsurance.setVisibility(View.VISIBLE);
                mInsuranceSafeRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The list does not take focus or run its own nested scroll, leaving scrolling to
                // the enclosing layout.
                mInsuranceSafeRcv.setFocusable(false);
                mInsuranceSafeRcv.setNestedScrollingEnabled(false);
                mSafeAdapter = new InsuranceSafeAdapter(safeList);
                mInsuranceSafeRcv.setAdapter(mSafeAdapter);
                mSafeAdapter.setOnItemClickListener(new InsuranceProductClickListener(this));
            } else {
                mLlSelectInsurance.setVisibility(View.GONE);
            }
        } else {
            mLlSelectInsurance.setVisibility(View.GONE);
        }

        //保险小课堂
        List<ArticlesInfoBean> articlesList = data.getArticleList();
        // Articles follow the same rule as products: shown with a fresh adapter when the list has
        // items, hidden when it is null or empty.
        if (articlesList != null && articlesList.size() > 0) {
            mLlArticleInsurance.setVisibility(View.VISIBLE);
            mInsuranceArticleRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
            mInsuranceArticleRcv.setFocusable(false);
            mInsuranceArticleRcv.setNestedScrollingEnabled(false);
            mArticleAdapter = new FindArticleAdapter(articlesList);
            mInsuranceArticleRcv.setAdapter(mArticleAdapter);
            mArticleAdapter.setOnItemClickListener(new InsuranceArticleClickListener(this));
        } else {
            mLlArticleInsurance.setVisibility(View.GONE);
        }

        //保险公司及客服电话
        String KefuPhone = ConfigStore.getGlobalString("KefuPhone", "");
        mTvInsuranceBottom.setText(data.getBottomCompanyName() + "\n客服电话" + KefuPhone);
    }

    /**
     * Returns the adapter the fragment last built; null if the product section has never had
     * items.
     */
    public static InsuranceSafeAdapter getSafeAdapter(InsuranceListFragment fragment) {
        return fragment.mSafeAdapter;
    }

    /**
     * Null until an article list with items has been shown.
     */
    public static FindArticleAdapter getArticleAdapter(InsuranceListFragment fragment) {
        return fragment.mArticleAdapter;
    }

    /**
     * Null until at least one "B05" advert has arrived.
     */
    public static FundTopAdAdapter getTopAdAdapter(InsuranceListFragment fragment) {
        return fragment.mTopAdAdapter;
    }

    /**
     * Gives the same activity field that the banner and the top-advert grid were built with.
     */
    public static Activity getHostActivity(InsuranceListFragment fragment) {
        return fragment.activity;
    }

    /**
     * Reload after an error; skipped when no presenter exists yet.
     */
    @Override
    public void onRetry() {
        if (presenter != null) {
            presenter.loadInsuranceProducts(true);
        }
    }

    /**
     * Requests data with false and closes the refresh indicator at once, without waiting for the
     * presenter's answer.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadInsuranceProducts(false);
        mRefreshLayout.finishRefresh();
    }

    /**
     * Only the common-list entry is handled; it opens the "wealth/insurance-index" page through
     * CommonUtils.openH5. The binding class attaches an InsuranceListClickListener to this view.
     */
    @OnClick({R.id.ll_insurance_common_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_insurance_common_list:
                CommonUtils.openH5("wealth/insurance-index");
                break;
        }
    }
}
