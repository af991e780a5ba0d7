/*
 * Runnable that reloads the H5 fragment's WebView, fetched through the fragment's static accessor
 * each time it runs.
 */
package app.ui.listener;

import com.orange.rich.fragment.H5Fragment;

public class H5ReloadTask implements Runnable {
  public final H5Fragment fragment;

  public H5ReloadTask(H5Fragment h5Fragment) {
    this.fragment = h5Fragment;
  }

  @Override
  public void run() {
    H5Fragment.getWebView(fragment)
        .reload();
  }
}
