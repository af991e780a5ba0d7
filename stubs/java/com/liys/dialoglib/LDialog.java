// Stand-in for the LDialog library (com.liys.dialoglib), which no registry serves: a Dialog showing one layout.
package com.liys.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class LDialog extends Dialog {

    public interface OnClickListener {
        void onClick(View v, LDialog dialog);
    }

    public LDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }

    public static LDialog newInstance(Context context, int layoutId) {
        return new LDialog(context, layoutId);
    }

    /** Window width in px. */
    public LDialog setWidth(int px) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = px;
        getWindow().setAttributes(lp);
        return this;
    }

    /** Window height in px. */
    public LDialog setHeight(int px) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = px;
        getWindow().setAttributes(lp);
        return this;
    }

    /** A click on any of the views is handed to the listener together with this dialog. */
    public LDialog setOnClickListener(OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            findViewById(id).setOnClickListener(v -> listener.onClick(v, this));
        }
        return this;
    }

    public View getView(int id) {
        return findViewById(id);
    }

    /** Shows the view, or removes it from the layout (GONE). */
    public LDialog setVisible(int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
