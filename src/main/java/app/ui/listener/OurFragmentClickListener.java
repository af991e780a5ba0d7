/*
 * Click handler without debouncing that calls the static OurFragment.toggleMoneyVisible with the
 * fragment on every click.
 */
package app.ui.listener;

import android.view.View;

import com.orange.rich.fragment.OurFragment;

public class OurFragmentClickListener implements View.OnClickListener {
    public final OurFragment ourFragment;

    public OurFragmentClickListener(OurFragment ourFragment) {
        this.ourFragment = ourFragment;
    }

    @Override
    public void onClick(View view) {
        OurFragment.toggleMoneyVisible(this.ourFragment);
    }
}
