/*
 * Shared BroadcastReceiver that holds the listener set and the last seen network type. Other
 * classes in this package read and write that state through static accessors. A connectivity
 * broadcast is not handled on the spot: a NetworkChangeTask is posted to run a second later.
 * Adding and removing listeners is handed to the register and unregister tasks through
 * AppUtils.runOnUiThread.
 */
package app.net.monitor;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.orange.rich.util.network.NetworkUtils.NetworkType;

import java.util.HashSet;
import java.util.Set;

public final class NetworkReceiver extends BroadcastReceiver {

    /**
     * The JVM creates the instance on the first getInstance call, when this holder class is
     * initialised.
     */
    private static class SingletonHolder {
        public static final NetworkReceiver instance = new NetworkReceiver();
    }
    public NetworkReceiver() {
        listeners = new HashSet<>();
    }
    public static NetworkReceiver getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns the live raw set, and the task classes add to and remove from it directly.
     */
    public static Set getListeners(NetworkReceiver receiver) {
        return receiver.listeners;
    }
    public static NetworkType setNetworkType(NetworkReceiver receiver, NetworkType type) {
        receiver.networkType = type;
        return type;
    }
    public static NetworkType getNetworkType(NetworkReceiver receiver) {
        return receiver.networkType;
    }

    // Re-checks the network type after a short delay.
    @SuppressLint("MissingPermission")
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            // If several broadcasts arrive within a second, several tasks are posted. Only the
            // first one to find a changed type notifies listeners, because the later ones find
            // that type already stored.
            AppUtils.mainHandler.postDelayed(new NetworkChangeTask(this), 1000);
        }
    }
    public void addListener(NetworkListener listener) {
        // A null listener is ignored and no task is queued.
        if (listener == null) return;
        AppUtils.runOnUiThread(new ReceiverRegisterTask(this, listener));
    }

    public void removeListener(NetworkListener listener) {
        if (listener == null) return;
        AppUtils.runOnUiThread(new ReceiverUnregisterTask(this, listener));
    }

    /**
     * A HashSet, so adding the same listener twice leaves one entry.
     */
    public Set<NetworkListener> listeners;
    public NetworkType networkType;
}
