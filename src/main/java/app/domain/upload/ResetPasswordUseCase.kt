/*
 * Asks the user remote store to reset the password for the given email address.
 */
package app.domain.upload

import app.data.source.remote.UserRemoteDataStore
import org.koin.java.KoinJavaComponent.get

class ResetPasswordUseCase(private val userRemoteDataStore: UserRemoteDataStore = get(UserRemoteDataStore::class.java)) {
    suspend operator fun invoke(email: String) = userRemoteDataStore.resetPassword(email)
}
