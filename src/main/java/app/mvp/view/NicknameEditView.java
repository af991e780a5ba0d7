/*
 * Nickname edit view whose single callback, onUpdateNick, receives a LoginData.
 */
package app.mvp.view;

import com.orange.rich.data.net.LoginData;

import app.mvp.base.BaseView;

public interface NicknameEditView extends BaseView {
    void onUpdateNick(LoginData loginData);
}
