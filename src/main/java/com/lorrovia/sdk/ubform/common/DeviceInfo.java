/*
 * Collects device and app facts for the feedback payload built in DataHolder.collectFeedbackData.
 * One shared instance holds the application context. Each getter asks a system service, the
 * resource configuration, the file system or a sticky broadcast at call time, so no reading is
 * cached between calls. Memory and storage figures are in KiB, and several getters return a
 * fallback value instead of throwing.
 */
package com.lorrovia.sdk.ubform.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.util.Hashtable;

public class DeviceInfo {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DeviceInfo instance;
    private Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is used; later calls ignore their argument. Storing the
     * application context keeps the singleton from holding on to an Activity.
     */
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new DeviceInfo(appContext);
        }
        return instance;
    }

    /**
     * Width and height in pixels of the default display, joined as "widthxheight", for example
     * "1080x1920".
     */
    public String getScreenSize() {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size.x + "x" + size.y;
    }

    /**
     * Any value other than portrait, including an undefined orientation, is reported as
     * "Landscape".
     */
    public String getOrientation() {

        int orientation = context.getResources().getConfiguration().orientation;
        return (orientation == Configuration.ORIENTATION_PORTRAIT) ? "Portrait" : "Landscape";
    }

    /**
     * Looks up this app's own package with no extra flags; returns null if the lookup throws.
     */
    public PackageInfo getPackageInfo() {
        PackageInfo pinfo = null;
        try {
            pinfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
        } catch (Exception e) {
        }
        return pinfo;
    }

    /**
     * Any exception falls back to "No internet". This includes the case where there is no active
     * network, because getActiveNetworkInfo then returns null.
     */
    public String getConnectionType() {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = conMgr.getActiveNetworkInfo();
            return info.getTypeName() + " " + info.getSubtypeName();
        } catch (Exception e) {
            return "No internet";
        }
    }

    /**
     * The "free" key is always set. The "total" key exists only on Jelly Bean and later, so
     * callers can get null for it.
     */
    public Hashtable<String, Long> getMemoryInfo() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        Hashtable<String, Long> memory = new Hashtable<String, Long>();
        // availMem is in bytes; dividing by 1024 gives KiB.
        memory.put("free", mi.availMem / 1024);

        // totalMem is only available from Jelly Bean on
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            memory.put("total", mi.totalMem / 1024);
        }
        return memory;
    }

    /**
     * Reads the data partition and returns "free" and "total" in KiB.
     */
    public Hashtable<String, Long> getStorageInfo() {

        StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        // The cast makes the multiplication happen in long before the division. For example,
        // 1,000,000 blocks of 4096 bytes gives 4,096,000,000 bytes, which is 4,000,000 KiB.
        long total = (long) stat.getBlockCount() * stat.getBlockSize() / 1024;
        long availableBlocks = stat.getAvailableBlocks();
        // availableBlocks is a long, so this product is also computed in long.
        long free = stat.getBlockSize() * availableBlocks / 1024;

        Hashtable<String, Long> storage = new Hashtable<String, Long>();
        storage.put("free", free);
        storage.put("total", total);
        return storage;
    }

    /**
     * Reports true when an "su" file exists in any of the directories listed in hasBinary.
     */
    public boolean isRooted() {
        return hasBinary("su");
    }

    /**
     * Stops at the first directory that contains the file. This only checks that the file exists,
     * not that it can be executed.
     */
    private static boolean hasBinary(final String binariaryName) {
        boolean found = false;
        String[] places = { "/sbin/", "/system/bin/", "/system/xbin/",
                "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/" };
        for (String where : places) {
            if (new File(where + binariaryName).exists()) {
                found = true;
                break;
            }
        }
        return found;
    }

    public float getBatteryLevel() {

        // Registering a null receiver registers nothing and just returns the last sticky battery
        // intent.
        Intent batteryIntent = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return -1.0f;
        }

        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (level == -1 || scale == -1) {
            return -1.0f;
        }

        // Returns a fraction, not a percentage. For example, level 50 with scale 100 gives 0.5. It
        // returns -1 when the intent or either extra is missing.
        return ((float)level / (float)scale);
    }

    /**
     * True only when there is an active network and it reports itself as connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }

}
