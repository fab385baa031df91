// Stand-in for the R8-shortened name m0.a.a.a.v0.m.j1.i (file i_2): a type-model marker of kotlin-reflect's internal type
// checker, only named as a parameter type by the app's merged code (see l.java beside it).
package m0.a.a.a.v0.m.j1;

public interface i_2 {
}
