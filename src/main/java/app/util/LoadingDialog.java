/*
 * A titleless dialog showing only a spinner on a transparent background, which outside touches do
 * not close. Every show and hide alias routes to showDialog or dismissDialog.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {
    public Context context;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        // requestWindowFeature must run before setContentView, or the window throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        // Showing over a finishing activity can fail with a bad window token, so the call is
        // skipped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void showLoading() {
        showDialog();
    }

    public void hideLoading() {
        dismissDialog();
    }

    public void onPageStarted() {
        showDialog();
    }

    public void onPageFinished() {
        dismissDialog();
    }
}
