/*
 * Shows a pageable list of bank products under an optional ad banner and three drop-down filters
 * (sort, period, bank), which open as shadowed popups anchored to a divider line. lazyLoad and
 * onRetry ask the presenter for a full payload. That payload comes back to showBankProduct, which
 * rebuilds the banner, the list adapter with its footer, and the filter options, and resets every
 * filter selection. Pull-to-refresh reloads the payload, while load-more increments pageIndex and
 * requests the next page with the current sortCode, periodCode and bankCode; those pages arrive at
 * showBankProductList. Each filter popup is built on its first tap and reused after that.
 */
package com.orange.rich.fragment;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import core.config.store.ConfigStore;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupType;
import com.orange.rich.R;
import com.orange.rich.adapter.BankListAdapter;
import com.orange.rich.data.general.AdData;
import com.orange.rich.data.general.BankProductData;
import com.orange.rich.data.general.BankProductListBean;
import com.orange.rich.data.general.SortListBean;
import com.orange.rich.origin.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.login.BankPresenter;
import app.mvp.view.BankProductView;
import app.ui.listener.BankCardPopupListener;
import app.ui.listener.BankCardSelectListener;
import app.ui.listener.BankProductItemClickListener;
import app.util.AnalyticsHelper;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists bank products under an ad banner and three filters (sort, period, bank). initData passes
 * this fragment to mRefreshLayout as both an OnRefreshListener and an OnLoadMoreListener.
 */
public class BankListFragment extends BaseFragment<BankPresenter> implements BankProductView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Replaced by a new instance on every showBankProduct call whose payload has a product list.
     * showBankProductList writes into the current instance, so it needs at least one such call
     * first.
     */
    public BankListAdapter bankAdapter;
    /**
     * All three start null. showPopup creates each one on the first tap of its filter and stores
     * it here for later taps.
     */
    public CustomPartShadowPopupView compositePopup;
    public CustomPartShadowPopupView datePopup;
    public CustomPartShadowPopupView bankPopup;
    /**
     * Inflated afresh on each showBankProduct call with the service phone text, then attached to
     * that call's new adapter.
     */
    public View footerView;

    @BindView(R.id.smart_refresh_layout_bank)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_bank_ad1)
    public ImageView mBankAdImage;
    @BindView(R.id.rcv_bank_list)
    public RecyclerView mBankRcv;
    @BindView(R.id.tv_bank_ad_composite)
    public TextView mBankAdCompositeTv;
    @BindView(R.id.tv_bank_ad_date)
    public TextView mBankAdDateTv;
    @BindView(R.id.tv_bank_ad_bank)
    public TextView mBankAdBankTv;
    @BindView(R.id.view_line)
    public View mBankViewLine;

    /**
     * First "B01" ad of the latest payload. A banner tap passes it to AnalyticsHelper and opens
     * adLinkUrl as an H5 page.
     */
    public AdData topAd; // 存储分析数据
    public List<AdData> topAdList = new ArrayList<>();
    public String adLinkUrl;
    /**
     * Page number sent with load-more requests. onRefresh and onRetry set it back to 1, and
     * onLoadMore increments it before requesting, so the first load-more asks for page 2.
     */
    public int pageIndex = 1;
    /**
     * After showBankProduct, index 0 is the added "全部银行" entry with code "", followed by the
     * payload's banks in order. It starts empty, so a bank tap before the first payload opens
     * nothing.
     */
    public List<SortListBean> bankList = new ArrayList<>();
    /**
     * sortList and periodList stay null until the first payload, so taps on their filters do
     * nothing until then.
     */
    public List<SortListBean> sortList;
    public List<SortListBean> periodList;
    /**
     * Sent with every load-more request. showBankProduct resets all three to "", which matches the
     * code of the "全部银行" option.
     */
    public String sortCode = "";
    public String periodCode = "";
    public String bankCode = "";
    /**
     * Row marked as selected in each popup, applied through setCheckItemPosition whenever that
     * popup opens; showBankProduct sets all three back to 0.
     */
    public int compositeIndex = 0;
    public int dateIndex = 0;
    public int bankIndex = 0;
    /**
     * Read once in initData from the "KefuPhone" config key with "" as default, and placed in the
     * footer text that showBankProduct builds.
     */
    public String kefuPhone;

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        kefuPhone = ConfigStore.getGlobalString("KefuPhone", "");
    }

    @Override
    public BankPresenter createPresenter() {
        return new BankPresenter();
    }

    @OnClick({R.id.ll_bank_ad_composite, R.id.ll_bank_ad_date, R.id.ll_bank_ad_bank, R.id.iv_bank_ad1})
    public void onClick(View view) {
        // A filter tap opens its popup only when that filter's option list is non-null and
        // non-empty. A banner tap reports the click and opens the ad link.
        CustomPartShadowPopupView partShadowPopup = null;
        switch (view.getId()) {
            case R.id.ll_bank_ad_bank:
                if (bankList != null && bankList.size() > 0) {
                    partShadowPopup = bankPopup;
                    showPopup(partShadowPopup, mBankAdBankTv, view.getId(), bankList);
                }
                break;
            case R.id.ll_bank_ad_composite:
                if (sortList != null && sortList.size() > 0) {
                    partShadowPopup = compositePopup;
                    showPopup(partShadowPopup, mBankAdCompositeTv, view.getId(), sortList);
                }
                break;
            case R.id.ll_bank_ad_date:
                if (periodList != null && periodList.size() > 0) {
                    partShadowPopup = datePopup;
                    showPopup(partShadowPopup, mBankAdDateTv, view.getId(), periodList);
                }
                break;
            case R.id.iv_bank_ad1:
                // topAd and adLinkUrl are assigned only when a payload contained a "B01" ad; when
                // it had none, showBankProduct hides the banner.
                AnalyticsHelper.reportAdClick(activity, topAd);
                CommonUtils.openH5(adLinkUrl);
                break;
            default:
                break;
        }
    }
    // 弹框
    public final void showPopup(CustomPartShadowPopupView popup, TextView bankAdTextView, int viewId, List<SortListBean> dataList) {
        // On the first call for a filter, builds a popup anchored at mBankViewLine with a shadow
        // background and stores it in the field that matches viewId. Later taps reuse that popup,
        // together with the option list it was built with.
        if (popup == null) {
            getContext();
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.atView = mBankViewLine;
            popupInfo.hasShadowBg = true;
            // The popup's callback is a BankCardPopupListener bound to this fragment and the
            // filter's title TextView.
            popupInfo.xPopupCallback = new BankCardPopupListener(BankListFragment.this, bankAdTextView);
            // 前两个参数，一个是类的上下文，另一个就是将要显示的dataList列表参数
            CustomPartShadowPopupView partShadowPopup = new CustomPartShadowPopupView(getContext(), dataList);
            // popupType follows the first XPopup base class in this chain that the view is an
            // instance of. If none match, popupType keeps the value PopupInfo starts with.
            if ((Object) partShadowPopup instanceof CenterPopupView) {
                popupInfo.popupType = PopupType.Center;
            } else if ((Object) partShadowPopup instanceof BottomPopupView) {
                popupInfo.popupType = PopupType.Bottom;
            } else if ((Object) partShadowPopup instanceof AttachPopupView) {
                popupInfo.popupType = PopupType.AttachView;
            } else if ((Object) partShadowPopup instanceof ImageViewerPopupView) {
                popupInfo.popupType = PopupType.ImageViewer;
            } else if ((Object) partShadowPopup instanceof PositionPopupView) {
                popupInfo.popupType = PopupType.Position;
            }
            partShadowPopup.popupInfo = popupInfo;
            // Rebinds the parameter so the code below works on the new instance, whichever field
            // it was stored in.
            popup = partShadowPopup;
            switch (viewId) {
                case R.id.ll_bank_ad_composite:
                    compositePopup = partShadowPopup;
                    break;
                case R.id.ll_bank_ad_date:
                    datePopup = partShadowPopup;
                    break;
                case R.id.ll_bank_ad_bank:
                    bankPopup = partShadowPopup;
                    break;
                default:
                    break;
            }
        }
        int checkPosition;
        // The check position is reapplied on every opening because the index fields can change
        // between taps. Before the popup's onCreate runs, the value is only stored and reaches the
        // adapter when that adapter is built.
        switch (viewId) {
            case R.id.ll_bank_ad_composite:
                checkPosition = compositeIndex;
                popup.setCheckItemPosition(checkPosition);
                break;
            case R.id.ll_bank_ad_date:
                checkPosition = dateIndex;
                popup.setCheckItemPosition(checkPosition);
                break;
            case R.id.ll_bank_ad_bank:
                checkPosition = bankIndex;
                popup.setCheckItemPosition(checkPosition);
                break;
            default:
                break;
        }
        // 完成顶栏选择回调
        popup.setOnClickTextListener(new BankCardSelectListener(BankListFragment.this, bankAdTextView, viewId));
        popup.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_list;
    }

    @Override
    public void lazyLoad() {
        // Passes true, as onRetry does, whereas onRefresh passes false.
        presenter.loadProducts(true);
    }


    @Override
    public void showBankProduct(BankProductData data) {
        // A null payload changes nothing: banner, list and filters keep their current state.
        if (data != null) {
            List<AdData> topAds = data.getTopAdList();
            if (topAds != null && topAds.size() > 0) {
                topAdList.clear();
                // Keeps only ads whose advert code equals "B01", in payload order. A null advert
                // code would throw NullPointerException here, because a switch on a String
                // dereferences it.
                for (int i = 0; i < topAds.size(); i++) {
                    String advertCode = topAds.get(i).getAdvertCode();
                    switch (advertCode) {
                        case "B01":
                            topAdList.add(topAds.get(i));
                            break;
                        default:
                            break;
                    }
                }
                if (topAdList.size() > 0) {
                    mBankAdImage.setVisibility(View.VISIBLE);
                    topAd = topAdList.get(0);
                    adLinkUrl = topAdList.get(0).getLinkUrl();
                    CommonUtils.loadImageWithPlaceholders(topAdList.get(0).getHighPhoto(), mBankAdImage, R.mipmap.img_loading_bank_1, R.mipmap.img_loading_bank_1);
                } else {
                    mBankAdImage.setVisibility(View.GONE);
                }
            } else {
                mBankAdImage.setVisibility(View.GONE);
            }
            // 加载列表
            BankProductListBean bankProductList = data.getBankProductList();
            if (bankProductList != null) {
                List<BankProductListBean.ContentBean> products = bankProductList.getContent();
                // Each payload installs a fresh layout manager, adapter and footer, so the list
                // shows only this payload's products. Earlier loaded pages are not kept.
                mBankRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
                bankAdapter = new BankListAdapter(products);
                mBankRcv.setAdapter(bankAdapter);
                mBankRcv.setFocusable(false);
                footerView = LayoutInflater.from(activity).inflate(R.layout.bank_list_footer, null);
                TextView bankListFooterTvPhone = footerView.findViewById(R.id.tv_bank_list_footer_phone);
                StringBuilder phoneNum = new StringBuilder();
                // The footer reads "客服电话" directly followed by kefuPhone, then a line break and
                // the risk notice.
                phoneNum.append("客服电话").append(kefuPhone).append("\n市场有风险，投资需谨慎");
                bankListFooterTvPhone.setText(phoneNum.toString());
                bankAdapter.addFooterView(footerView);
                // With setFooterWithEmptyEnable(true), an empty product list shows the
                // bank_list_header layout as the empty view and keeps the phone footer below it.
                bankAdapter.setEmptyView(R.layout.bank_list_header);
                bankAdapter.setFooterWithEmptyEnable(true);
                bankAdapter.setOnItemClickListener(new BankProductItemClickListener(BankListFragment.this));
            }
            // 加载完后重置
            compositeIndex = 0;
            dateIndex = 0;
            bankIndex = 0;
            sortCode = "";
            periodCode = "";
            bankCode = "";
            // 加载弹框筛选数据
            sortList = data.getProductSortEnumList();
            periodList = data.getProductPeriodList();
            bankList.clear();
            List<BankProductData.BankListBean> banks = data.getBankList();
            SortListBean bankFirst = new SortListBean(); // 单独添加全部项
            bankFirst.setCode("");
            bankFirst.setDesc("全部银行");
            bankList.add(bankFirst);
            // The null check sits in the loop condition, so a missing bank list leaves only the
            // "全部银行" entry. That guarantees bankList.get(0) exists for the title below.
            for (int i = 0; banks != null && i < banks.size(); i++) {
                SortListBean bankItem = new SortListBean();
                bankItem.setCode(banks.get(i).getId());
                bankItem.setDesc(banks.get(i).getName());
                bankList.add(bankItem);
            }
            // 设置
            mBankAdCompositeTv.setText(CommonUtils.isNotEmpty(sortList) ? sortList.get(0).getDesc() : "");
            mBankAdDateTv.setText(CommonUtils.isNotEmpty(periodList) ? periodList.get(0).getDesc() : "");
            mBankAdBankTv.setText(bankList.get(0).getDesc());
            applyTextStyle(mBankAdCompositeTv, R.color.color_0099ff, R.mipmap.bank_down_icon);
            applyTextStyle(mBankAdDateTv, R.color.color_0099ff, R.mipmap.bank_down_icon);
            applyTextStyle(mBankAdBankTv, R.color.color_0099ff, R.mipmap.bank_down_icon);
        }
    }

    /**
     * Puts the drawable to the right of the text. setCompoundDrawables needs bounds set
     * beforehand, so they are taken from the drawable's minimum size.
     */
    public final void applyTextStyle(TextView textView, int colorResId, int drawableResId) {
        textView.setTextColor(ContextCompat.getColor(activity, colorResId));
        Drawable drawable = activity.getResources().getDrawable(drawableResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }


    @Override
    public void showBankProductList(BankProductListBean bankProductList, boolean isRefresh) {
        if (bankProductList != null) {
            List<BankProductListBean.ContentBean> products = bankProductList.getContent();
            if (isRefresh) {
                bankAdapter.addData(products);
                if (products != null && products.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                bankAdapter.setList(products);
            }
            bankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and reloads the full payload, which also resets the filters once
        // showBankProduct runs. finishRefresh is called right after the request is issued, not
        // when the data arrives.
        pageIndex = 1;
        presenter.loadProducts(false);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) { // 加载更多
        // Increments before requesting, so pageIndex always holds the page being fetched.
        // finishLoadMore here closes the indicator immediately; showBankProductList may later
        // switch it to the no-more-data state.
        pageIndex++;
        presenter.loadBankList(sortCode, periodCode, bankCode, pageIndex, true);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRetry() {
        // Does nothing when the presenter is null. Otherwise it resets paging and repeats
        // lazyLoad's request.
        if (presenter != null) {
            pageIndex = 1;
            presenter.loadProducts(true);
        }
    }
}
