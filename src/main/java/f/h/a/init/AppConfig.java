package f.h.a.init;

import java.util.ArrayList;

public class AppConfig {
    public static String appId = "149532";

    public static int sdkType = 2;
    public static String deviceTokenCache = "";
    public static String channel;
    public static String serverVersion;

    public static String userNo;
    public static String ownerName;

    public static String ticket;

    /**
     * Picks the server base URL: the system property "rich.baseUrl" when set, else the first of
     * Hosts.baseUrls. It is kept in deviceTokenCache, which ApiClient reads, so App calls this at
     * start, before the first request.
     */
    public static String initBaseUrl() {
        String url = System.getProperty("rich.baseUrl");
        if (url == null || url.isEmpty()) {
            url = Hosts.baseUrls[0];
        }
        deviceTokenCache = url;
        return url;
    }

    public interface Hosts {
        String[] baseUrls = {
                "https://api.example"
        };

        ArrayList<String> hostNames = new ArrayList<String>() {
            {
                for (int i = 0; i < baseUrls.length; ++i) {
                    add(baseUrls[i].split("//")[1]);
                }
            }
        };

    }
}
