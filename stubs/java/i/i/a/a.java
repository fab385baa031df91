// Stand-in for RxPermissions' Permission result (i.i.a.a in the app's R8 build), because that
// library is not served by any registry.
package i.i.a;

public class a {
    /** The permission name; a_4 and name hold the same value. */
    public final String a_4;
    public final String name;
    /** Whether the permission is granted. */
    public final boolean b;
    /** Whether the app should explain the permission before asking again. */
    public final boolean c;

    public a(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.a_4 = name;
        this.name = name;
        this.b = granted;
        this.c = shouldShowRequestPermissionRationale;
    }
}
