/*
 * Removes a listener from the shared set and unregisters the singleton receiver once the set
 * becomes empty.
 */
package app.net.monitor;

public class ReceiverUnregisterTask implements Runnable {

    public final NetworkReceiver receiver;
    public final NetworkListener listener;

    public ReceiverUnregisterTask(NetworkReceiver receiver, NetworkListener listener) {
        this.receiver = receiver;
        this.listener = listener;
    }

    // Unregisters the receiver when the last listener is removed.
    @Override
    public void run() {
        int size = NetworkReceiver.getListeners(receiver).size();
        NetworkReceiver.getListeners(receiver).remove(listener);
        // Removing a listener that is not in the set leaves the size unchanged, so the receiver is
        // unregistered only on a real change from one entry to none.
        if (size == 1 && NetworkReceiver.getListeners(receiver).size() == 0) {
            AppUtils.getContext().unregisterReceiver(NetworkReceiver.getInstance());
        }
    }
}
