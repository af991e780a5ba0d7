/*
 * Accepting the policy dialog closes it and records OPEN_ALLOW_POLICY = "1" in ConfigStore. It
 * then asks the presenter to check for an upgrade.
 */
package app.ui.listener;

import android.view.View;

import com.orange.rich.fragment.MainPageFragment;

import app.login.MainPagePresenter;
import core.config.store.ConfigStore;

public class AllowPolicyClickListener implements View.OnClickListener {
    public final MainPageFragment fragment;

    public AllowPolicyClickListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.policyDialog.dismiss();
        // The flag is written before checkUpgrade runs, so it is stored whatever that call does.
        ConfigStore.putGlobal("OPEN_ALLOW_POLICY", "1");

        ((MainPagePresenter) fragment.presenter).checkUpgrade();
    }
}
