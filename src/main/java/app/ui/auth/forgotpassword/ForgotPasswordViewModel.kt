/*
 * Sends a password reset for the entered e-mail through ResetPasswordUseCase, publishing Loading
 * and then the use case's result on resetState, each wrapped in a new Event.
 */
package app.ui.auth.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.upload.ResetPasswordUseCase
import app.ui.utils.Event
import app.utils.Result
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * State of the forgot-password screen: the e-mail, bound two-way; sends the reset request.
 */
class ForgotPasswordViewModel : ViewModel(), KoinComponent {

    /**
     * Koin's inject is lazy, so the use case is resolved on the first reset, not at construction.
     */
    private val resetPasswordUseCase: ResetPasswordUseCase by inject()

    val email = MutableLiveData<String>()

    private val _resetState = MutableLiveData<Event<Result<Unit>>>()
    val resetState: LiveData<Event<Result<Unit>>> = _resetState

    fun onResetClicked() {
        // Set on the main thread before the coroutine starts, so observers see Loading at once; a
        // second click while one request runs starts another.
        _resetState.value = Event(Result.Loading)
        // An unset e-mail is sent as the empty string, so the use case gets a non-null value.
        viewModelScope.launch { _resetState.value = Event(resetPasswordUseCase(email.value.orEmpty())) }
    }
}
