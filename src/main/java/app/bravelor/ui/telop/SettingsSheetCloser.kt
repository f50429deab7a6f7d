/*
 * Adapts BroadcastSettingFragment's listener so that loading settings does nothing and closing
 * dismisses that same sheet.
 */
package app.bravelor.ui.telop

/** The listener the screens give the settings sheet they open: its close button dismisses it. */
class SettingsSheetCloser(private val sheet: BroadcastSettingFragment) : BroadcastSettingFragment.Listener {
    override fun onSettingsLoaded() {}

    override fun onClosed() = sheet.dismiss()
}
