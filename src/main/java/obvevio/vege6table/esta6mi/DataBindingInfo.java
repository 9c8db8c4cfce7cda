/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package obvevio.vege6table.esta6mi;

public class DataBindingInfo {
}
