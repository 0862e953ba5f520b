package app.ui.auth.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the login screen (e-mail and password, bound two-way) and of the auth landing screen.
 */
class LoginViewModel : ViewModel() {

    val email = MutableLiveData<String>()

    val password = MutableLiveData<String>()
}
