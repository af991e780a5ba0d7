package app.mvp.view;

import com.orange.rich.data.general.AdData;

import app.mvp.base.BaseView;
import app.mvp.base.LoginInitView;

import java.util.List;

/**
 * Besides the start ads, this view also receives app init results through LoginInitView.
 */
public interface StartView extends BaseView, LoginInitView {

    void showStartAds(List<AdData> list);
}
