/*
 * Key listener for a dialog that consumes the back key, so back presses cannot dismiss it. Every
 * other key returns false and gets the default handling.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.orange.rich.fragment.MainPageFragment;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    public BackKeyListener(MainPageFragment fragment) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if(keyCode == android.view.KeyEvent.KEYCODE_BACK){
            return true;
        }else{
            return false;
        }
    }
}
