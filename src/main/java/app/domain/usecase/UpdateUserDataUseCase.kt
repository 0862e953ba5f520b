package app.domain.usecase

import android.content.Context
import app.domain.repository.UserRepository

/**
 * What saving the onboarding profile needs: the user repository and a context to read the picture.
 */
class UpdateUserDataUseCase(val userRepository: UserRepository, val context: Context)
