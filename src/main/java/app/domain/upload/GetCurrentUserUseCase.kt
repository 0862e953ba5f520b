/*
 * Turns the stored current user into a Result with no network call.
 */
package app.domain.upload

import app.domain.repository.UserRepository
import app.utils.Result
import com.ab42.ama.data.network.model.User
import org.koin.java.KoinJavaComponent.get

/**
 * The signed-in user as stored, without a network call.
 */
class GetCurrentUserUseCase(private val userRepository: UserRepository = get(UserRepository::class.java)) {
    /**
     * When no user is stored, the result is a Failure carrying an IllegalStateException.
     */
    operator fun invoke(): Result<User> =
        userRepository.currentUser?.let { Result.Success(it) } ?: Result.Failure(IllegalStateException("No signed-in user"))
}
