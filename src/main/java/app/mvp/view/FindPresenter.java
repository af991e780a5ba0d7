package app.mvp.view;

import app.mvp.base.Presenter;

/**
 *  描述：发现相关协议对应的接口
 */
public interface FindPresenter extends Presenter<FindView> {

}
