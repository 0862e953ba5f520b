package app.domain.upload

import app.domain.repository.UserRepository

class UpdateUserUseCase(private val profileRepo: UserRepository) {
    suspend operator fun invoke(firstName: String, lastName: String, about: String?, avatar: ByteArray?) =
        profileRepo.updateUser(firstName, lastName, about, avatar)
}
