package app.ui.auth.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.upload.UserRepositoryHolderAlt

/**
 * State of the register screen: e-mail and password, bound two-way.
 */
class RegisterViewModel(
    private val authRepo: UserRepositoryHolderAlt
) : ViewModel() {

    val email = MutableLiveData<String>()

    val password = MutableLiveData<String>()
}
