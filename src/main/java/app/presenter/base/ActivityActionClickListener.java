/*
 * On click, retries the activity's work when the network is available; otherwise it shows a bottom
 * toast with the network warning string.
 */
package app.presenter.base;

import android.view.View;

import com.orange.rich.R;
import com.orange.rich.app.App;
import com.orange.rich.origin.BaseActivity;

import app.util.CommonUtils;
import app.util.ToastUtil;

public class ActivityActionClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public ActivityActionClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isNetworkAvailable()) {
            // The presenter is resumed first, and then showError and onRetry run, in that order.
            BaseActivity.resumePresenter(activity);
            activity.showError();
            activity.onRetry();
        } else {
            ToastUtil.showAtBottom(App.instance.getResources().getString(R.string.link_network_warn));
        }
    }
}
