// Stand-in for the R8-shortened name m0.a.a.a.v0.f.z.b.b (file b_2): the boolean flag field of Kotlin metadata flags
// (kotlin-reflect's internal Flags.BooleanFlagField; kotlin-reflect is not on the class path). d(flags) = whether the
// flag's bit is set in flags.
package m0.a.a.a.v0.f.z.b;

public class b_2 {
    private final int offset;

    public b_2(int offset) {
        this.offset = offset;
    }

    public Boolean d(int flags) {
        return ((flags >> offset) & 1) == 1;
    }
}
