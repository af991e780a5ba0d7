package app.net.monitor;

import app.client.core.ui.NetworkStateListener;

import com.orange.rich.util.network.NetworkUtils$NetworkType;

import java.util.Set;

public class NetworkChangeTask implements Runnable {

    public final NetworkReceiver owner;

    public NetworkChangeTask(NetworkReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NetworkUtils$NetworkType netType = c.a.j.b_2.a();
        NetworkUtils$NetworkType pastNetType = NetworkReceiver.getNetworkType(owner);
        // Broadcasts without a real type change update nothing and notify no one.
        if (netType != pastNetType) {
            NetworkReceiver.setNetworkType(owner, netType);
            // Both branches call onNetworkChanged on every listener.
            if (netType == NetworkUtils$NetworkType.NETWORK_NO) {
                // Assumes every registered listener is a NetworkStateListener; any other
                // NetworkListener throws ClassCastException here.
                for (NetworkStateListener listener : (Set<NetworkStateListener>) NetworkReceiver.getListeners(owner)) {
                    listener.host.onNetworkChanged();
                }
            } else {
                for (NetworkStateListener listener : (Set<NetworkStateListener>) NetworkReceiver.getListeners(owner)) {
                    listener.host.onNetworkChanged();
                }
            }
        }
    }
}
