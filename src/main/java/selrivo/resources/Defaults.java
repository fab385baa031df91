/*
 * Holds a boxed Boolean flag, DISABLED, fixed to false.
 */
package selrivo.resources;

final public class Defaults {

    public static final Boolean DISABLED = Boolean.FALSE;

}
