/*
 * Loads an industry with its tags through GetIndustriesUseCase when the view model is created,
 * exposing it on industry, a message on error and progress on isLoading.
 */
package app.ui.interview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.upload.GetIndustriesUseCase
import app.utils.Result
import com.ab42.ama.data.network.model.Industry
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.get

/**
 * View model of the topics screen; loads the industries' tags and the user's selected ones.
 */
class InterviewViewModel(
    private val tagsUseCase: GetIndustriesUseCase = get(GetIndustriesUseCase::class.java)
) : ViewModel() {

    val industry = MutableLiveData<Industry>()

    val isLoading = MutableLiveData<Boolean>()

    val error = MutableLiveData<String>()

    /**
     * Runs once per view model instance, so a configuration change keeps the loaded data without
     * another request.
     */
    init {
        isLoading.value = true
        viewModelScope.launch {
            // Failure publishes the exception's message, which may be null.
            when (val result = tagsUseCase()) {
                is Result.Success -> industry.value = result.data
                is Result.Failure -> error.value = result.exception.message
            }
            // Cleared after either branch, so the progress also hides after a failure.
            isLoading.value = false
        }
    }
}
