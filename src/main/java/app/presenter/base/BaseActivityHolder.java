/*
 * Keeps a reference to a BaseActivity while acting as a NetworkListener, but overrides no listener
 * methods.
 */
package app.presenter.base;

import com.orange.rich.origin.BaseActivity;

import app.net.monitor.NetworkListener;

public class BaseActivityHolder implements NetworkListener {

    public final BaseActivity activity;

    public BaseActivityHolder(BaseActivity activity) {
        this.activity = activity;
    }

}
