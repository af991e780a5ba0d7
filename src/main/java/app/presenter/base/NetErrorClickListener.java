/*
 * Opens NetErrorSolveActivity on click, starting it from the held activity with that activity's
 * context field. It keeps no state beyond the activity reference.
 */
package app.presenter.base;

import android.content.Intent;
import android.view.View;

import com.orange.rich.origin.BaseActivity;
import com.orange.rich.ui.activity.NetErrorSolveActivity;

public class NetErrorClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public NetErrorClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context, NetErrorSolveActivity.class));
    }

}
