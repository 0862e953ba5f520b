/*
 * Declares a view model with no state or behaviour beyond ViewModel.
 */
package app.ui.auth.signup

import androidx.lifecycle.ViewModel

class SignUpViewModel : ViewModel()
