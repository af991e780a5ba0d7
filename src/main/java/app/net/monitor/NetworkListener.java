package app.net.monitor;

/**
 * 网络变化监听
 */
public interface NetworkListener {
}
