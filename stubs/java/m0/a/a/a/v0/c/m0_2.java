// Stand-in for the R8-shortened name m0.a.a.a.v0.c.m0_2: a descriptor type of kotlin-reflect's internals
// (kotlin.reflect.jvm.internal.impl.descriptors), which the app's merged code (unnamed.CastValueProvider) only
// casts to; kotlin-reflect is not on the class path and the shortened name cannot be matched to one class.
package m0.a.a.a.v0.c;

public interface m0_2 {
}
