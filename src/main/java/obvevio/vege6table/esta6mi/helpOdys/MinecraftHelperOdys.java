/*
 * Decides whether Minecraft counts as installed by combining a package lookup with a static
 * override flag.
 */
package obvevio.vege6table.esta6mi.helpOdys;

import android.content.Context;

public class MinecraftHelperOdys {
    public static final String MINECRAFT_PACKAGE_NAME_Odys = "com.mojang.minecraftpe";

    /**
     * These constants hold the same package name as the first and back the getters below.
     */
    public static final String MINECRAFT_PACKAGE_NAME2_Odys = "com.mojang.minecraftpe";
    public static final String MINECRAFT_PACKAGE_NAME3_Odys = "com.mojang.minecraftpe";
    public static final String MINECRAFT_PACKAGE_NAME4_Odys = "com.mojang.minecraftpe";
    public static final String MINECRAFT_PACKAGE_NAME5_Odys = "com.mojang.minecraftpe";

    public static boolean isMinecraftInstalledInDeviceOdys(Context context){
            // Short-circuit OR: the package lookup runs first, and the flag is consulted only when
            // the lookup returns false. For example, the result is true when Minecraft is not
            // installed but the flag is set.
            return DeviceManagerOdys.checkingAppDenOdys(context, MINECRAFT_PACKAGE_NAME_Odys) || ConfigOdys.MINECRAFT_INSTALLED_BOOLEAN_CONFIG_ODYS;
    }

    public static String getMINECRAFT_PACKAGE_NAME5_Odys() {
        return MINECRAFT_PACKAGE_NAME5_Odys;
    }

    public static String getMINECRAFT_PACKAGE_NAME2_Odys() {
        return MINECRAFT_PACKAGE_NAME2_Odys;
    }

    public static String getMINECRAFT_PACKAGE_NAME3_Odys() {
        return MINECRAFT_PACKAGE_NAME3_Odys;
    }

    public static String getMINECRAFT_PACKAGE_NAME4_Odys() {
        return MINECRAFT_PACKAGE_NAME4_Odys;
    }
}
