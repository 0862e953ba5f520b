/*
 * Holds the onboarding profile form (names, biography, picture URI) in LiveData that the UI writes
 * directly, and saves it through the user repository. save posts Loading at once, then runs in
 * viewModelScope: it rejects null names, reads the chosen picture into a byte array, calls
 * updateUser, and posts the result as an Event on updateUserState. reset clears the form.
 * disableOnBoardingCheck stores a preference flag on its own, apart from the save flow.
 */
package app.ui.onboarding

import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.UserRepositoryImpl
import app.domain.usecase.DisableOnBoardingCheckUseCase
import app.domain.usecase.UpdateUserDataUseCase
import app.ui.utils.Event
import app.utils.Result
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.max

class OnBoardingViewModel(
    private val updateUserDataUseCase: UpdateUserDataUseCase,
    private val disableOnBoardingCheckUseCase: DisableOnBoardingCheckUseCase,
) : ViewModel() {

    /**
     * Only save writes this, on the main thread, so observers see Loading followed by exactly one
     * Success or Failure per call.
     */
    private val _updateUserState = MutableLiveData<Event<Result<Unit>>>()
    val updateUserState: LiveData<Event<Result<Unit>>> = _updateUserState

    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val biography = MutableLiveData<String>()
    val profileUri = MutableLiveData<Uri>()

    /* True when both firstName and lastName are not blank; updated on any
    change of either value */
    val validated: LiveData<Boolean> = Transformations.switchMap(firstName) { name ->
        Transformations.map(lastName) { last ->
            !name.isNullOrBlank() && !last.isNullOrBlank()
        }
    }

    /**
     * Null rather than empty strings: validated recomputes to false, and save will fail its null
     * check until both names are set again.
     */
    fun reset() {
        firstName.value = null
        lastName.value = null
        biography.value = null
        profileUri.value = null
    }

    /**
     * The picture stream is read on viewModelScope's main dispatcher; this silences the IDE
     * inspection about that blocking read.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun save() {
        // Set before launching so Loading reaches observers even when the coroutine returns early.
        _updateUserState.value = Event(value = Result.Loading)

        viewModelScope.launch {

            // Only null is rejected here; blank names still reach updateUser.
            if (firstName.value == null || lastName.value == null) {
                _updateUserState.value =
                    Event(value = Result.Failure(IOException("Some of the values are null")))
                return@launch
            }

            // Read the selected picture, if any, into memory
            val byteArray = profileUri.value?.let {
                // If the resolver or stream is null, avatar stays null and the update goes ahead
                // without a picture; use closes the stream.
                updateUserDataUseCase.context.contentResolver?.openInputStream(it)?.use {
                    // available() is only an estimate used as starting capacity, floored at 8192,
                    // so 3000 gives 8192 and 20000 gives 20000; the buffer grows as needed.
                    val out = ByteArrayOutputStream(
                        max(DEFAULT_BUFFER_SIZE, it.available())
                    )
                    it.copyTo(out)
                    out.toByteArray()
                }
            }

            // Requires the repository to be a UserRepositoryImpl; any other type throws
            // ClassCastException inside the coroutine.
            val result = (updateUserDataUseCase.userRepository as UserRepositoryImpl).updateUser(
                firstName = firstName.value!!,
                lastName = lastName.value!!,
                about = biography.value,
                avatar = byteArray
            )

            when (result) {
                is Result.Success -> {
                    // Any data from the repository is dropped; the UI only learns that the update
                    // succeeded.
                    _updateUserState.value = Event(value = Result.Success(data = Unit))
                }
                is Result.Failure -> {
                    _updateUserState.value = Event(Result.Failure(result.exception))
                }
            }
        }
    }

    fun setPicture(uri: Uri) {
        profileUri.value = uri
    }

    fun disableOnBoardingCheck() {
        // The core-ktx edit helper applies asynchronously by default, so the flag is not on disk
        // when this returns.
        disableOnBoardingCheckUseCase.localPreferences.sharedPreferences.edit {
            putBoolean("SHOW_ON_BOARDING", false)
        }
    }
}
