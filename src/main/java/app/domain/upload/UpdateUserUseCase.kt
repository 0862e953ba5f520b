/*
 * Updates the names, the optional about text and the optional avatar bytes through the user
 * repository, returning a Result of User.
 */
package app.domain.upload

import app.domain.repository.UserRepository
import org.koin.java.KoinJavaComponent.get

class UpdateUserUseCase(private val profileRepo: UserRepository = get(UserRepository::class.java)) {
    suspend operator fun invoke(firstName: String, lastName: String, about: String?, avatar: ByteArray?) =
        profileRepo.updateUser(firstName, lastName, about, avatar)
}
