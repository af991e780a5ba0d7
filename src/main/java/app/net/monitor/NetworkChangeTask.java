/*
 * Re-reads the network type once a connectivity broadcast has settled and compares it with the
 * type stored on the owning NetworkReceiver. Only when the two differ does it store the new type
 * and call onNetworkChanged on the activity of each registered listener. A repeated broadcast with
 * no actual change therefore does nothing.
 */
package app.net.monitor;

import app.presenter.base.BaseActivityHolder;

import com.orange.rich.util.network.NetworkUtils;
import com.orange.rich.util.network.NetworkUtils.NetworkType;

import java.util.Set;

public class NetworkChangeTask implements Runnable {

    public final NetworkReceiver owner;

    public NetworkChangeTask(NetworkReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NetworkType netType = NetworkUtils.getNetworkType();
        // The stored type is seeded by ReceiverRegisterTask when the first listener is added, so
        // the first comparison is against the state at registration. For example, a stored WIFI
        // and a current NETWORK_NO mean NETWORK_NO is stored and every listener is notified.
        NetworkType pastNetType = NetworkReceiver.getNetworkType(owner);
        if (netType != pastNetType) {
            NetworkReceiver.setNetworkType(owner, netType);
            if (netType == NetworkType.NETWORK_NO) {
                // Assumes every registered listener is a BaseActivityHolder; any other
                // NetworkListener throws ClassCastException here.
                for (BaseActivityHolder listener : (Set<BaseActivityHolder>) NetworkReceiver.getListeners(owner)) {
                    listener.activity.onNetworkChanged();
                }
            } else {
                for (BaseActivityHolder listener : (Set<BaseActivityHolder>) NetworkReceiver.getListeners(owner)) {
                    listener.activity.onNetworkChanged();
                }
            }
        }
    }
}
