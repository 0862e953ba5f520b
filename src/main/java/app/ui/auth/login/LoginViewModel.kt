package app.ui.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.repository.UserRepository
import app.domain.upload.SignInUseCase
import app.ui.utils.Event
import app.utils.Result
import com.ab42.ama.data.network.model.User
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * State of the login screen (e-mail and password, bound two-way) and of the auth landing screen:
 * signs in with e-mail and password or with a Facebook token, reporting each attempt as one-shot events.
 */
class LoginViewModel : ViewModel(), KoinComponent {

    private val signInUseCase: SignInUseCase by inject()

    private val userRepository: UserRepository by inject()

    val email = MutableLiveData<String>()

    val password = MutableLiveData<String>()

    private val _signInState = MutableLiveData<Event<Result<User>>>()
    val signInState: LiveData<Event<Result<User>>> = _signInState

    /**
     * Null fields are sent as empty strings, and no check happens before the request.
     */
    fun onLoginClicked() = signIn { signInUseCase(email.value.orEmpty(), password.value.orEmpty()) }

    fun signInFacebook(token: String) = signIn { userRepository.signInFacebook(token) }

    /**
     * Both sign-in paths share signInState: first Loading, then the request's Result, each in a
     * new Event so it is handled once.
     */
    private fun signIn(request: suspend () -> Result<User>) {
        _signInState.value = Event(Result.Loading)
        viewModelScope.launch { _signInState.value = Event(request()) }
    }
}
