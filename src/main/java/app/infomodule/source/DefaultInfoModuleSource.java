/*
 * Empty InfoModuleSource implementation; InfoModuleModule.init creates one as its data source.
 */
package app.infomodule.source;

public final class DefaultInfoModuleSource implements InfoModuleSource {

    public DefaultInfoModuleSource() {
    }

}
