/*
 * Registers with email, password and confirmation, passing all three unchanged to the user
 * repository's signUp.
 */
package app.domain.upload

import app.domain.repository.UserRepository
import org.koin.java.KoinJavaComponent.get

class SignUpUseCase(private val userRepository: UserRepository = get(UserRepository::class.java)) {
    suspend operator fun invoke(email: String, password: String, passwordConfirmation: String) =
        userRepository.signUp(email, password, passwordConfirmation)
}
