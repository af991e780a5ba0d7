/*
 * Pre-initialisation callback for the QbSdk web core. It only logs whether view initialisation
 * succeeded and ignores core-init completion.
 */
package f.h.a.init;

import android.util.Log;

import com.orange.rich.app.App;
import com.tencent.smtt.sdk.QbSdk;

public class QbPreInitListener implements QbSdk.PreInitCallback {
    public QbPreInitListener(App app) {
    }

    @Override
    public void onViewInitFinished(boolean success) {
        //x5內核初始化完成的回调
        Log.d("appkkk", " onViewInitFinished is " + success);
    }

    @Override
    public void onCoreInitFinished() {
    }
}
