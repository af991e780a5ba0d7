/*
 * Gives a fragment's retry action. With the network available it resumes the fragment's presenter
 * and retries; otherwise a bottom toast shows the network warning.
 */
package app.presenter.base;

import android.view.View;

import com.orange.rich.R;
import com.orange.rich.app.App;
import com.orange.rich.origin.BaseFragment;

import app.util.CommonUtils;
import app.util.ToastUtil;

public class FragmentActionClickListener implements View.OnClickListener {

    public final BaseFragment fragment;

    public FragmentActionClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isNetworkAvailable()) {
            // Uses the same order as the activity listener: resume the presenter, then call
            // showError, then onRetry.
            BaseFragment.resumePresenter(fragment);
            fragment.showError();
            fragment.onRetry();
        } else {
            ToastUtil.showAtBottom(App.instance.getResources().getString(R.string.link_network_warn));
        }
    }

}
