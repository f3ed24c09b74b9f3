package com.orange.core.params;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Settings shared by the library; a game may change the static fields before showing anything.
 */
public class ViooParams {

    public static final String TAG = "Vioo";

    // Shows the back home item of the floating ball menu outside the home screen.
    public static boolean show_back_home = true;

    // Seconds that must pass between two interstitials.
    public static int interstitial_play_interval = 30;

    public enum ViooPlatform {
        Vioo_oppo_platform,
        Vioo_vivo_platform
    }

    // 清单文件中 meta-data vioo_platform 指定的平台（"oppo" 或 "vivo"），其他值或缺失返回 null
    public static ViooPlatform getPlatform(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String platform = appInfo.metaData.getString("vioo_platform", "");
            if (platform.equals("oppo")) {
                return ViooPlatform.Vioo_oppo_platform;
            }
            if (platform.equals("vivo")) {
                return ViooPlatform.Vioo_vivo_platform;
            }
        } catch (Exception e) {
        }
        return null;
    }
}
