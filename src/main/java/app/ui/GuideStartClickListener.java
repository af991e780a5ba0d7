/*
 * Click handler for a guide fragment view that calls GuideFragment.jumpToMain with the fragment
 * instance it was built for.
 */
package app.ui;

import android.view.View;

import com.orange.rich.ui.activity.GuideActivity;

public class GuideStartClickListener implements View.OnClickListener {

    public final GuideActivity.GuideFragment fragment;

    public GuideStartClickListener(GuideActivity.GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GuideActivity.GuideFragment.jumpToMain(fragment);
    }
}
