/*
 * Declares one public static int constant, _all, fixed at zero.
 */
package obvevio.vege6table.esta6mi;

public class BR {
    public static final int _all = 0;
}
