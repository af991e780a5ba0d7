/*
 * RxJava consumer that receives the permission result from callPhone; when it is true it starts a
 * direct ACTION_CALL intent to a tel: URI for the stored number, and a false result does nothing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.functions.Consumer;

public final class CallPermissionListener implements Consumer {
    public final String phoneNumber;
    public final Context context;

    public CallPermissionListener(String phoneNumber, Context context) {
        this.phoneNumber = phoneNumber;
        this.context = context;
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (((Boolean) obj).booleanValue()) {
            this.context.startActivity(
                    new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.phoneNumber)));
        }
    }
}
