/*
 * Interface with no methods, used as the type of InfoModuleModule's dataSource.
 */
package app.infomodule.source;

public interface InfoModuleSource {

}
