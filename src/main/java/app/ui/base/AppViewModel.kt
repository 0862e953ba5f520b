/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package app.ui.base

import androidx.lifecycle.ViewModel

class AppViewModel : ViewModel()
