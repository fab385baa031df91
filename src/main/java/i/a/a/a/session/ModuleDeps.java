/*
 * Empty interface implemented by DependencyHolder that declares no methods.
 */
package i.a.a.a.session;

public interface ModuleDeps {
}
