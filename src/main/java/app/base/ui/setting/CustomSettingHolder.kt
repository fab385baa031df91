/*
 * The contract for any object that can be handed a CustomSetting.
 */
package app.base.ui.setting

interface CustomSettingHolder {
    fun setCustomSetting(customSetting: CustomSetting)
}
