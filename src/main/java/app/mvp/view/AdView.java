/*
 * View that receives a list of AdData items to display.
 */
package app.mvp.view;

import com.orange.rich.data.general.AdData;

import app.mvp.base.BaseView;

import java.util.List;

public interface AdView extends BaseView {

    void showAds(List<AdData> list);
}
