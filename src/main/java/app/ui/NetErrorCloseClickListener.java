/*
 * Click handler that closes the network-error screen by finishing the NetErrorSolveActivity it was
 * created with.
 */
package app.ui;

import android.view.View;

import com.orange.rich.ui.activity.NetErrorSolveActivity;

public class NetErrorCloseClickListener implements View.OnClickListener {

    public final NetErrorSolveActivity activity;

    public NetErrorCloseClickListener(NetErrorSolveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
