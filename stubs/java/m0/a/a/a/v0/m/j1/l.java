// Stand-in for the R8-shortened name m0.a.a.a.v0.m.j1.l: a type-model marker of kotlin-reflect's internal type checker
// (kotlin.reflect.jvm.internal.impl...), which the app's merged code only names as a parameter type; kotlin-reflect is not
// on the class path and its shortened internals cannot be matched to one class.
package m0.a.a.a.v0.m.j1;

public interface l {
}
