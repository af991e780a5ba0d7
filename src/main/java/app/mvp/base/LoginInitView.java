/*
 * Callbacks for the app init request: delivers LoginInitData, or reports failure.
 */
package app.mvp.base;

import com.orange.rich.data.net.req.LoginInitData;

public interface LoginInitView {

    void onLoginInit(LoginInitData data);

    void onLoginFailed();
}
