/*
 * Static paths, computed once when the class loads, for cached navigation icons and upgrade
 * downloads. App.instance must already be set at that point. Also lists API paths whose responses
 * are plain rather than encrypted.
 */
package app.util;

import com.orange.rich.app.App;

import java.io.File;

/**
 * 文件目录与接口路径
 */
public class AppPaths {
    /**
     * 底部导航图标的缓存目录
     */
    public static String navigationDir = new File(App.instance.getExternalFilesDir(null), "navigation").getAbsolutePath();
    /**
     * 升级安装包的下载目录
     */
    public static String upgradeDir = new File(App.instance.getExternalFilesDir(null), "upgrade").getAbsolutePath();

    public interface ApiEndpoints {
        /**
         * 返回明文数据（不加密）的接口
         */
        String[] plainDataPaths = {"/ad/start/ads", "/ad/home/list"};
    }
}
