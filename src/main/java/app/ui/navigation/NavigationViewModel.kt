/*
 * Declares a view model with no state or behaviour beyond ViewModel.
 */
package app.ui

import androidx.lifecycle.ViewModel

class NavigationViewModel : ViewModel()
