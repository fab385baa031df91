package app.infomodule;

import android.app.Application;

import com.torlanix.module.infomodule.ui.home.InfoModuleRecommendFragment;
import com.torlanix.module.infomodule.ui.list.InfoModuleListFragment;

import app.ApiClientManager;
import app.core.base.module.ModuleProvider;
import app.infomodule.source.DefaultInfoModuleSource;
import app.infomodule.source.InfoModuleSource;
import app.main.navi.modules.infomodule.InfoModuleEntry;

/**
 * Module entry that also keeps a static handle to the most recently built instance.
 */
public class InfoModuleModule implements InfoModuleEntry {

    public InfoModuleModule() {
        // Each construction replaces the static instance, so the last module built wins.
        instance = this;
    }

    /**
     * If nothing has been built yet, the app is asked for its shop module, which builds this one; the result
     * may still be null if that run never constructs this class.
     */
    public static InfoModuleModule getInstance() {
        if (instance == null) {
            ((ModuleProvider) ApiClientManager.application).getShopModule();
        }
        return instance;
    }

    public static InfoModuleModule instance;
    public InfoModuleSource dataSource;

    @Override
    public void init(Application app) {
        // dataSource stays null until init runs.
        dataSource = new DefaultInfoModuleSource();
    }

    @Override
    public String getListFragmentClassName() {
        return InfoModuleListFragment.getFragmentName();
    }

    @Override
    public String getRecommendFragmentClassName() {
        return InfoModuleRecommendFragment.class.getName();
    }
}
