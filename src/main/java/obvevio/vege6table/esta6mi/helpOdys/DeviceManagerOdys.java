/*
 * Tests whether an app with a given package name is installed by asking the PackageManager for its
 * info. Also exposes the class's simple name through tag getters.
 */
package obvevio.vege6table.esta6mi.helpOdys;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceManagerOdys {
    /**
     * Each tag holds the class's simple name, DeviceManagerOdys.
     */
    private static final String TAG_SIMPLEOdys = DeviceManagerOdys.class.getSimpleName();
    private static final String TAG_SIMPLEOdys2 = DeviceManagerOdys.class.getSimpleName();
    private static final String TAG_SIMPLEOdys3 = DeviceManagerOdys.class.getSimpleName();
    private static final String TAG_SIMPLEOdys4 = DeviceManagerOdys.class.getSimpleName();
    private static final String TAG_SIMPLEOdys5 = DeviceManagerOdys.class.getSimpleName();

    /**
     * Returns true only when getPackageInfo succeeds. NameNotFoundException gives false, and any
     * other exception, such as one from a null context, is printed and also leaves the result
     * false.
     */
    public static boolean checkingAppDenOdys(Context context, String packageName){
        boolean packageNameInstalled = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            try {
                // GET_ACTIVITIES also loads the activity list, but only success matters here; the
                // returned info is discarded.
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                packageNameInstalled = true;
            } catch (PackageManager.NameNotFoundException ms) {
                packageNameInstalled = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageNameInstalled;
    }

    public static String getTAG_SIMPLEOdys2() {
        return TAG_SIMPLEOdys2;
    }

    public static String getTAG_SIMPLEOdys3() {
        return TAG_SIMPLEOdys3;
    }

    public static String getTAG_SIMPLEOdys4() {
        return TAG_SIMPLEOdys4;
    }

    public static String getTAG_SIMPLEOdys5() {
        return TAG_SIMPLEOdys5;
    }
}
