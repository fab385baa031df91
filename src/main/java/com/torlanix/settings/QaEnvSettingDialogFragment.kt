/*
 * Dialog that switches the app's server endpoints to a named QA environment. onCreateDialog
 * prefills an edit field with the qa segment of the current api2Server2 host. The OK button's
 * QaEnvSaveListener passes the typed name to findEnvConfig, which returns a matching named config
 * or derives one from the default config. applyEnvConfig then writes each endpoint into AppConfig,
 * rebuilds the API build config and, when CMS is enabled, reinitialises the clients.
 */
package com.torlanix.settings

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.ApiClientManager
import com.torlanix.shop.s039996.R
import app.config.AppConfig
import app.core.base.config.env.EnvConfig
import app.core.base.navi.provider.ApplicationProvider
import app.core.buildconfig.AppConfigFlags
import com.torlanix.data.Builder

@Suppress("DEPRECATION")
class QaEnvSettingDialogFragment : DialogFragment() {
    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A host activity is required; when activity is null the elvis branch throws
        // IllegalStateException.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = it.layoutInflater
            val view = inflater.inflate(R.layout.setting_qa_env_dialog, null)
            val editText = view.findViewById<EditText>(R.id.qa_env_edit)
            var currentEnv: String
            try {
                // single needs exactly one dot-separated segment starting with qa, so a.qa3.b
                // gives qa3; no match or two matches throw and fall back to an empty string.
                currentEnv = AppConfig.api2Server2.split(".")
                    .single { it.startsWith("qa") }
            } catch (e: Exception) {
                currentEnv = ""
            }
            editText.setText(currentEnv)
            val textView = view.findViewById<TextView>(R.id.qa_env_message)
            textView.text = "您現在在$currentEnv"
            builder.setView(view)
                .setTitle("您想設定的qa環境為")
                .setPositiveButton(R.string.ok, QaEnvSaveListener(editText, this))
            builder.create()
        } ?: throw IllegalStateException("activity can not be null")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Prefers the entry whose name equals the input exactly; single throws both when none and when
     * several match, and either case falls through to the derived config.
     */
    internal fun findEnvConfig(name: String): EnvConfig {
        return try {
            val qaConfig = AppConfig.envConfigs.single { it.name == name }
            qaConfig.config
        } catch (e: Exception) {
            // Without an entry named default this throws IllegalStateException, which
            // QaEnvSaveListener catches and reports.
            val envConfig = AppConfig.envConfigs.find { it.name == "default" }?.config ?: throw IllegalStateException()
            // Each endpoint of the default config is copied with its qa{n} placeholder filled by
            // the typed name, so x.qa{n}.y with input qa5 becomes x.qa5.y.
            EnvConfig(
                api2Server = replaceQaPlaceholder(envConfig.api2Server, name),
                apiServer = replaceQaPlaceholder(envConfig.apiServer, name),
                webServer = replaceQaPlaceholder(envConfig.webServer, name),
                appDomainServer = replaceQaPlaceholder(envConfig.appDomainServer, name),
                cdnServer = replaceQaPlaceholder(envConfig.cdnServer, name),
                cmsServerHostName = replaceQaPlaceholder(envConfig.cmsServerHostName, name),
                ecouponServer = replaceQaPlaceholder(envConfig.ecouponServer, name),
                graphQLHostName = replaceQaPlaceholder(envConfig.graphQLHostName, name),
                trackDomain = replaceQaPlaceholder(envConfig.trackDomain, name),
                webApiServer = replaceQaPlaceholder(envConfig.webApiServer, name),
            )
        }
    }

    /**
     * The AppConfig endpoints are set first and unconditionally, so they change even when CMS is
     * disabled and the clients are not rebuilt.
     */
    internal fun applyEnvConfig(envConfig: EnvConfig) {
        AppConfig.qaEnvConfig = envConfig
        AppConfig.apiServer = envConfig.apiServer
        AppConfig.appDomainServer = envConfig.appDomainServer
        AppConfig.webApiServer = envConfig.webApiServer
        AppConfig.cdnServer = envConfig.cdnServer
        AppConfig.api2Server = envConfig.api2Server
        AppConfig.ecouponServer = envConfig.ecouponServer
        AppConfig.cmsServerHostName = envConfig.cmsServerHostName
        AppConfig.trackDomain = envConfig.trackDomain
        AppConfig.graphQLHostName = envConfig.graphQLHostName
        AppConfig.webServer = envConfig.webServer

        // shopId, cipher, version, logging, SSL, host-verify and debug flags are carried over from
        // the provider's build config; only the hosts come from envConfig.
        val defaultBuild = ApplicationProvider.getInstance().providerAppBuildConfig
        val updateBuild = Builder(
            defaultBuild.shopId
        )
            .webApiServer(envConfig.webApiServer)
            .appDomainServer(envConfig.appDomainServer)
            .api2Server(envConfig.api2Server)
            .cdnServer(envConfig.cdnServer)
            .ecouponServer(envConfig.ecouponServer)
            .websiteDomain(envConfig.webApiServer)
            .trackDomain(envConfig.trackDomain)
            .aesCipher(defaultBuild.aesCipher)
            .appVer(defaultBuild.appVer)
            .enableDataDroidLog(defaultBuild.enableDataDroidLog)
            .enableSSL(defaultBuild.enableSSL)
            .isOverrideHostNameVerify(defaultBuild.isOverrideHostNameVerify)
            .isDebug(defaultBuild.isDebug)
            .cmsServerHostName(envConfig.cmsServerHostName)
            .appCdnServer(envConfig.cdnServer)
            .graphQLHostName(envConfig.graphQLHostName)
            .build()

        val instance = ApiClientManager.getInstance()

        // The new build config is installed on ApiClientManager and in AppConfigFlags before
        // initClients is called, and all three steps are skipped when CMS is disabled.
        if (AppConfig.isCmsEnabled) {
            instance.serverConfig = updateBuild
            AppConfigFlags.setAppBuildConfig(updateBuild)
            instance.initClients()
        }

        // The toast appears only when both the api2Server2 host and the rebuilt eCoupon host
        // contain a segment starting with qa; otherwise the switch happens without feedback.
        val displayQaEnv = AppConfig.api2Server2.split(".")
            .filter { it.startsWith("qa") }
        val gotoTorlanixEnv = updateBuild.eCouponHost.split(".")
            .filter { it.startsWith("qa") }
        if (displayQaEnv.isNotEmpty() && gotoTorlanixEnv.isNotEmpty()) {
            Toast.makeText(
                context!!.applicationContext,
                "您已將環境設為${displayQaEnv[0]}/${gotoTorlanixEnv[0]}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Returns the string unchanged when it has no qa{n} placeholder; otherwise every occurrence is
     * replaced by env.
     */
    private fun replaceQaPlaceholder(string: String, env: String): String {
        return if (string.contains("qa{n}")) {
            string.replace("qa{n}", env)
        } else string
    }
}
