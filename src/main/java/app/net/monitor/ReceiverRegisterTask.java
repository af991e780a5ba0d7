/*
 * Adds a listener to the shared set. When the set goes from empty to one entry, it stores the
 * current network type and registers the singleton receiver for connectivity broadcasts on the
 * AppUtils context.
 */
package app.net.monitor;

import android.annotation.SuppressLint;
import android.content.IntentFilter;

import com.orange.rich.util.network.NetworkUtils;

public class ReceiverRegisterTask implements Runnable {

    public final NetworkReceiver receiver;
    public final NetworkListener listener;

    public ReceiverRegisterTask(NetworkReceiver receiver, NetworkListener listener) {
        this.receiver = receiver;
        this.listener = listener;
    }

    // Registers the receiver when the first listener is added.
    @SuppressLint("MissingPermission")
    @Override
    public void run() {
        int size = NetworkReceiver.getListeners(receiver).size();
        NetworkReceiver.getListeners(receiver).add(listener);
        if (size == 0 && NetworkReceiver.getListeners(receiver).size() == 1) {
            // Seeding the type here gives the first NetworkChangeTask a real value to compare
            // against rather than null.
            NetworkReceiver.setNetworkType(receiver, NetworkUtils.getNetworkType());
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            AppUtils.getContext().registerReceiver(NetworkReceiver.getInstance(), filter);
        }
    }
}
