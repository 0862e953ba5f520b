package app.ui.profile

import androidx.lifecycle.ViewModel
import app.domain.upload.UpdateUserUseCase
import org.koin.java.KoinJavaComponent.get

/**
 * View model of the profile photo upload; holds the use case that updates the user.
 */
class PhotoViewModel(
    private val useCase: UpdateUserUseCase = get(UpdateUserUseCase::class.java)
) : ViewModel()
