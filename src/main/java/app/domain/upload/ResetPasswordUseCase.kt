package app.domain.upload

import app.data.source.remote.UserRemoteDataStore

class ResetPasswordUseCase(private val userRemoteDataStore: UserRemoteDataStore) {
    suspend operator fun invoke(email: String) = userRemoteDataStore.resetPassword(email)
}
