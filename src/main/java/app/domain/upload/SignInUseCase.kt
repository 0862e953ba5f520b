package app.domain.upload

import app.domain.repository.UserRepository

class SignInUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(email: String, password: String) = userRepository.signIn(email, password)
}
