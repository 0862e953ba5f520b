package app.domain.upload

import app.domain.repository.UserRepository

class SignUpUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(email: String, password: String, passwordConfirmation: String) =
        userRepository.signUp(email, password, passwordConfirmation)
}
