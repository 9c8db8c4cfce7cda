/*
 * Holds mutable static flags shared process-wide, all starting false.
 */
package obvevio.vege6table.esta6mi.helpOdys;

public class ConfigOdys {
    /**
     * Read by the Minecraft check and ORed into its result, so setting it true makes the app treat
     * Minecraft as installed.
     */
    public static boolean MINECRAFT_INSTALLED_BOOLEAN_CONFIG_ODYS = false;
    public static boolean MINECRAFT_INSTALLED_BOOLEAN_CONFIG_Odyshalk2 = false;
    public static boolean MINECRAFT_INSTALLED_BOOLEAN_CONFIG_Odyshalk3 = false;
    public static boolean MINECRAFT_INSTALLED_BOOLEAN_CONFIG_Odyshalk4 = false;
    public static boolean MINECRAFT_INSTALLED_BOOLEAN_CONFIG_Odyshalk5 = false;
    public static boolean MINECRAFT_INSTALLED_BOOLEAN_CONFIG_Odyshalk6 = false;
    public static boolean MINECRAFT_INSTALLED_BOOLEAN_CONFIG_Odyshalk7 = false;
}
