/*
 * Holds one public static int, dialogOpenOdys, readable and writable anywhere; Java starts it at
 * zero.
 */
package obvevio.vege6table.esta6mi;

public class ConfigOdys {

    public static int dialogOpenOdys;
}
