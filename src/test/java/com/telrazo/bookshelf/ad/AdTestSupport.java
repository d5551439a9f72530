/*
 * Builds shared fixtures for the ad tests: a reset AdManager singleton, JSON text for one platform
 * with one open seat or for a whole config, and a manifest meta-data entry. Other tests edit the
 * strings made here with String.replace, so their exact text matters.
 */
package com.telrazo.bookshelf.ad;

import android.app.Application;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: a fresh AdManager singleton, ad configs and manifest meta-data. */
public final class AdTestSupport {
    private AdTestSupport() {
    }

    /**
     * The private static field "instance" is cleared by reflection, so getInstance builds a new
     * manager instead of returning one that still holds earlier state.
     */
    public static AdManager freshManager() throws Exception {
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return AdManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** One platform entry with one open seat. */
    public static String platform(String name, String adid, int weight) {
        // appid is "app-" plus the name, and createtime is 20230101. Tests rewrite the
        // "enable":true,"weight", "createtime" and "open" fragments by text replacement, so
        // changing this layout would silently stop those replacements.
        return "{\"name\":\"" + name + "\",\"appid\":\"app-" + name + "\",\"appkey\":\"k\",\"enable\":true,"
                + "\"createtime\":20230101,\"adsets\":[{\"type\":\"open\",\"enable\":true,\"weight\":" + weight
                + ",\"timeout\":3000,\"adid\":\"" + adid + "\"}]}";
    }

    /**
     * extra is spliced in before "palforms" and so must begin with a comma, as in
     * ",\"excludeChannel\":[...]". An empty string adds nothing.
     */
    public static String config(String extra, String... platforms) {
        return "{\"enable\":true,\"times\":3,\"openbackgroundtime\":1000" + extra
                + ",\"palforms\":[" + String.join(",", platforms) + "]}";
    }

    static void setMetaData(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString(key, value);
        // The whole meta-data Bundle of the package is replaced, so only the latest key set
        // through this helper is present.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }
}
