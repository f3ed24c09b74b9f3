/*
 * Static helpers that all work through the shared mActivity field, which must be set before any
 * call. They show toasts, read package info and manifest meta-data, and record the time of the
 * last interstitial in SharedPreferences to space interstitials. They also check asset files and
 * drive one looping background-music player. Methods that catch exceptions return fallbacks (null,
 * 0, "" or false); the rest throw on a null activity.
 */
package com.orange.core.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.orange.core.params.ViooParams;

import java.io.IOException;

public class ViooTool {

    /**
     * Must be assigned before use. Methods without a try block, such as isFileExists, playBgm,
     * isLandscape and openWebWithUrl, throw NullPointerException while it is null.
     */
    public static Activity mActivity;

    /**
     * The one player shared by playBgm, isBgnPlaying and pauseBgm. All three are static
     * synchronized, so they lock on the class.
     */
    static MediaPlayer mediaPlayer;

    /**
     * If showing fails, for example on a thread without a Looper, a new thread prepares its own
     * Looper; its loop quits once the toast has had time to show and hide.
     */
    public static void toast(final String text) {
        try {
            Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
                    new Handler(Looper.myLooper()).postDelayed(Looper.myLooper()::quitSafely, 3500);
                    Looper.loop();
                }
            }.start();
        }

    }

    //  判断当前打包模式是否为debug模式
    public static boolean isApkInDebug() {
        try {
            ApplicationInfo applicationInfo = mActivity.getApplicationInfo();
            // Tests the debuggable bit of the application flags; any failure, such as a null
            // activity, counts as a release build.
            return (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    // 随机参数
    public static int random(int bound){
        // rand is in [1, 10) and tmp in [100000, 1000000), so the result is in [0, bound), e.g.
        // 320000 % 7 = 2. A bound of 0 throws ArithmeticException.
        double rand =Math.random()*9+1;
        int tmp = (int) (rand * 100000);
        return  tmp % bound ;
    }

    //  获取项目名字
    public static synchronized String getAppName() {
        try {
            PackageManager packageManager = mActivity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    mActivity.getPackageName(), 0);
            // labelRes is 0 when the manifest label is a literal rather than a resource.
            // getString(0) then throws, and null is returned.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return mActivity.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized String getVersionName() {
        try {
            PackageManager packageManager = mActivity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    mActivity.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized int getVersionCode() {
        try {
            PackageManager packageManager = mActivity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    mActivity.getPackageName(), 0);
            // Returns 0 when the package info cannot be read.
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static synchronized String getPackageName() {
        try {
            PackageManager packageManager = mActivity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    mActivity.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取清单文件中的 meta-data 字符串参数
    public static String getAndroidManifestParam(String key) {
        String ret = "";
        try {
            ApplicationInfo appInfo = mActivity.getPackageManager()
                    .getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString gives null for a non-String value. A numeric meta-data value such
            // as 12345, which the platform stores as an Integer, therefore yields "" here and
            // needs getAndroidManifestIntParam. A missing key or absent metaData also ends as "".
            ret = appInfo.metaData.getString(key, "");
        } catch (Exception e) {
        }
        return ret;
    }

    // 获取清单文件中的 meta-data 整数参数，以字符串返回
    public static String getAndroidManifestIntParam(String key) {
        String ret = "";
        try {
            ApplicationInfo appInfo = mActivity.getPackageManager()
                    .getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
            // getInt gives 0 for a missing key or a non-int value, so those return "0". "" comes
            // back only when the lookup itself fails, for example when there is no meta-data
            // bundle.
            ret = appInfo.metaData.getInt(key) + "";
        } catch (Exception e) {
        }
        return ret;
    }



    //  记录插屏广告打开的时间（秒）
    public static void saveIntertitialOpendRecord() {
        // Stored in whole seconds to match the seconds arithmetic in intertitialCanOpen.
        long timeStampSec = System.currentTimeMillis() / 1000;
        SharedPreferences preferences = mActivity.getSharedPreferences("openInterstitialTime", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("openInterstitialTime", timeStampSec);
        // commit writes synchronously, so a check made straight afterwards sees the new time.
        editor.commit();
    }

    //  获取当前插屏广告是否可以开启
    public static boolean intertitialCanOpen() {
        SharedPreferences preferences = mActivity.getSharedPreferences("openInterstitialTime", Context.MODE_PRIVATE);
        // With no record the default 0 makes t equal to the current epoch seconds, so the first
        // interstitial always passes. Example: opened at 1000 s, now 1045 s and an interval of 60
        // gives t = 45, so it returns false.
        long interstitialOpenedTimeStamp = preferences.getLong("openInterstitialTime", 0);
        long current = System.currentTimeMillis() / 1000;
        long t = current - interstitialOpenedTimeStamp;
        Log.d(ViooParams.TAG, "两次插屏广告的时间间隔为 t = " + t);

        return t >= ViooParams.interstitial_play_interval;
    }


    // 判断 assets 根目录下是否存在指定文件
    public static synchronized boolean isFileExists(String fileName) {
        AssetManager assets = mActivity.getAssets();
        try {
            // Lists only the entries at the assets root. Names compare exactly and
            // case-sensitively with the trimmed argument, so "bgm.mp3 " matches "bgm.mp3".
            String[] list = assets.list("");
            for (int i = 0; i < list.length; i++) {
                if (list[i].equals(fileName.trim())) {
                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }


    /**
     * The player is created, prepared and set to loop once; later calls only resume it without
     * reloading. A player that fails to load is released, so the next call tries again.
     */
    public static synchronized void playBgm() {
        if (mediaPlayer == null) {
            // openFd throws IOException for an asset stored compressed. That case lands in the
            // catch below and leaves no player.
            try (AssetFileDescriptor assetFileDescriptor = mActivity.getAssets().openFd("bgm.mp3")) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                        assetFileDescriptor.getStartOffset(),
                        assetFileDescriptor.getLength());
                mediaPlayer.prepare();
                mediaPlayer.setLooping(true);
            } catch (IOException e) {
                e.printStackTrace();
                // The player is null here when openFd failed before it was created.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
        // Starts only a player that is not already playing, so repeated calls, such as each
        // showFloatball, do not restart it.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * Returns false when no player exists, including after a failed load.
     */
    public static synchronized boolean isBgnPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * A paused player keeps its position, and the next playBgm resumes from there.
     */
    public static synchronized void pauseBgm() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public static boolean isLandscape(){
        // Only the exact landscape request counts. Sensor or reverse landscape, or an unspecified
        // request on a sideways screen, all return false.
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return true;
        }
        return false;
    }

    public static void openWebWithUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        // If no installed app handles the VIEW intent, startActivity throws
        // ActivityNotFoundException to the caller.
        mActivity.startActivity(intent);
    }

}
