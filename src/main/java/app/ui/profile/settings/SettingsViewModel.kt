/*
 * Screen-state holder for the settings screen; it declares no members.
 */
package app.ui.profile.settings

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel()
