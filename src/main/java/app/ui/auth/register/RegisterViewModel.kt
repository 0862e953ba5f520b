package app.ui.auth.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.upload.UserRepositoryHolderAlt
import org.koin.java.KoinJavaComponent.get

/**
 * State of the register screen: e-mail and password, bound two-way.
 */
class RegisterViewModel(
    private val authRepo: UserRepositoryHolderAlt = get(UserRepositoryHolderAlt::class.java)
) : ViewModel() {

    val email = MutableLiveData<String>()

    val password = MutableLiveData<String>()
}
