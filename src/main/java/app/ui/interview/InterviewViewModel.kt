package app.ui.interview

import androidx.lifecycle.ViewModel
import app.domain.upload.GetIndustriesUseCase
import org.koin.java.KoinJavaComponent.get

/**
 * View model of the topics screen; holds the use case that loads the industries' tags.
 */
class InterviewViewModel(
    private val tagsUseCase: GetIndustriesUseCase = get(GetIndustriesUseCase::class.java)
) : ViewModel()
