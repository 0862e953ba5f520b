package app.ui.auth.forgotpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the forgot-password screen: the e-mail, bound two-way.
 */
class ForgotPasswordViewModel : ViewModel() {

    val email = MutableLiveData<String>()
}
