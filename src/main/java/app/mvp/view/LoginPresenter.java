package app.mvp.view;

import app.mvp.base.Presenter;

/**
 *  描述：登录相关协议对应的接口
 */
public interface LoginPresenter extends Presenter<LoginView> {
}
