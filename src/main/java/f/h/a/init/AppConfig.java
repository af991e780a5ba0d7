/*
 * Holds app-wide settings as mutable static fields, plus a Hosts list of base URLs and the host
 * names derived from them.
 */
package f.h.a.init;

import java.util.ArrayList;

public class AppConfig {
    public static String appId = "149532";

    public static int sdkType = 2;
    public static String baseUrl = "";
    public static String channel;
    public static String serverVersion;

    public static String userNo;
    public static String ownerName;

    public static String ticket;

    public interface Hosts {
        String[] baseUrls = {
                "https://api.example"
        };

        /**
         * Filled by the instance initialiser of an anonymous ArrayList subclass when Hosts is
         * first used.
         */
        ArrayList<String> hostNames = new ArrayList<String>() {
            {
                for (int i = 0; i < baseUrls.length; ++i) {
                    // Splitting at "//" keeps the part after the scheme, path included. A URL
                    // without "//" throws ArrayIndexOutOfBoundsException during initialisation.
                    add(baseUrls[i].split("//")[1]);
                }
            }
        };

    }
}
