/*
 * Lazily creates one shared ApiManager, and so one ApiClient, using double-checked locking on the
 * volatile field.
 */
package app.net.api;

public class ApiManager {
  public static volatile ApiManager manager;
  public ApiClient client = new ApiClient();

  public static ApiManager getInstance() {
    if (manager == null) {
      synchronized (ApiManager.class) {
        if (manager == null) {
          manager = new ApiManager();
        }
      }
    }
    return manager;
  }
}
