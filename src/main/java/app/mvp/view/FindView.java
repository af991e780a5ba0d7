/*
 * View that receives the FindInfoData for its screen.
 */
package app.mvp.view;

import com.orange.rich.data.general.FindInfoData;

import app.mvp.base.BaseView;

public interface FindView extends BaseView {

    void showFindInfo(FindInfoData findInfoData);
}
