/*
 * Signs up with the entered e-mail and password through SignUpUseCase, publishing Loading and then
 * the use case's result on signUpState, each as a new Event.
 */
package app.ui.auth.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.upload.SignUpUseCase
import app.domain.upload.UserRepositoryHolderAlt
import app.ui.utils.Event
import app.utils.Result
import com.ab42.ama.data.network.model.User
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent.get

/**
 * State of the register screen: e-mail and password, bound two-way; signs up with the password as
 * its own confirmation (the screen has no confirmation field).
 */
class RegisterViewModel(
    private val authRepo: UserRepositoryHolderAlt = get(UserRepositoryHolderAlt::class.java)
) : ViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin on the first sign-up.
     */
    private val signUpUseCase: SignUpUseCase by inject()

    val email = MutableLiveData<String>()

    val password = MutableLiveData<String>()

    private val _signUpState = MutableLiveData<Event<Result<User>>>()
    val signUpState: LiveData<Event<Result<User>>> = _signUpState

    /**
     * Posts Loading on the main thread before the coroutine runs, so the screen reacts at once;
     * repeated clicks start parallel requests.
     */
    fun onRegisterClicked() {
        _signUpState.value = Event(Result.Loading)
        viewModelScope.launch {
            // This local shadows the password property; reading it once passes the same string as
            // both password and confirmation, and an unset field becomes the empty string.
            val password = password.value.orEmpty()
            _signUpState.value = Event(signUpUseCase(email.value.orEmpty(), password, password))
        }
    }
}
