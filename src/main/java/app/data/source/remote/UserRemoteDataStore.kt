/*
 * Turns account calls on the two injected services into Result values, so exceptions thrown by
 * those calls never reach callers. Each suspend method awaits one service call. It returns Success
 * with the response body, or that body's user field, when the status is successful and a body is
 * present. Otherwise it returns Failure holding an IOException with the HTTP code and message, and
 * a thrown exception becomes that IOException's cause. The services are the only shared state, and
 * the methods need no calling order.
 */
package app.data.source.remote

import com.ab42.ama.data.network.model.Credentials
import com.ab42.ama.data.network.model.User
import com.ab42.ama.data.network.service.CurrentUserService
import com.ab42.ama.data.network.service.UsersLamaService
import app.utils.Result
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserRemoteDataStore(
    private val usersLamaService: UsersLamaService,
    private val currentUserService: CurrentUserService
) {

    suspend fun resetPassword(
        email: String
    ): Result<Unit> = try {
        // Only the status decides here; the body is never read, so a successful response with no
        // body still gives Success(Unit).
        usersLamaService.resetPassword(email).run {
            if (isSuccessful) {
                Result.Success(Unit)
            } else {
                Result.Failure(IOException("Error resetting password ${raw().code()} ${raw().message()}"))
            }
        }
    } catch (e: Exception) {
        Result.Failure(IOException("Error resetting password", e))
    }

    suspend fun signIn(
        email: String,
        password: String
    ): Result<Credentials> = try {
        usersLamaService.signIn(email, password).run {
            // Success needs both a non-null body and a successful status: an error status with a
            // parsed body, or a successful one with no body, both fall through the elvis to
            // Failure.
            body()?.let { if (isSuccessful) Result.Success(it) else null }
                ?: Result.Failure(IOException("Error signing in with email ${raw().code()} ${raw().message()}"))
        }
    } catch (e: Exception) {
        Result.Failure(IOException("Error signing in with email", e))
    }

    suspend fun signInFacebook(
        token: String
    ): Result<Credentials> = try {
        usersLamaService.signInWithFacebook(token).run {
            body()?.let { if (isSuccessful) Result.Success(it) else null }
                ?: Result.Failure(IOException("Error signing in with facebook ${raw().code()} ${raw().message()}"))
        }
    } catch (e: Exception) {
        Result.Failure(IOException("Error signing in with email", e))
    }

    suspend fun signInWithMagicToken(
        token: String
    ): Result<Credentials> = try {
        usersLamaService.signInWithMagicToken(token).run {
            body()?.let { if (isSuccessful) Result.Success(it) else null }
                ?: Result.Failure(IOException("Error signing in with magic token ${raw().code()} ${raw().message()}"))
        }
    } catch (e: Exception) {
        Result.Failure(IOException("Error signing in with magic token", e))
    }

    suspend fun signUp(
        email: String,
        password: String,
        passwordConfirmation: String
    ): Result<Credentials> = try {
        usersLamaService.signUp(email, password, passwordConfirmation).run {
            body()?.let { if (isSuccessful) Result.Success(it) else null }
                ?: Result.Failure(IOException("Error signing up ${raw().code()} ${raw().message()}"))
        }
    } catch (e: Exception) {
        Result.Failure(IOException("Error signing up", e))
    }

    suspend fun currentUser(): Result<User> = try {
        currentUserService.getCurrentUser().run {
            // Returns the nested user rather than the response wrapper itself.
            body()?.let { if (isSuccessful) Result.Success(it.user) else null }
                ?: Result.Failure(IOException("Error getting current logged in user${raw().code()} ${raw().message()}"))
        }
    } catch (e: Exception) {
        Result.Failure(IOException("Error getting current logged in user", e))
    }

    suspend fun updateUser(
        firstName: String,
        lastName: String,
        about: String?,
        avatar: ByteArray?
    ): Result<User> = try {
        // A null avatar passes a null part to the service; given bytes go out as form field
        // user[avatar] with the fixed filename profile.png, whatever the image format.
        val avatarPart = if (avatar == null) {
            null
        } else {
            // MultipartBody.FORM is the multipart/form-data media type, used for every part here,
            // including the text fields.
            val requestFile = RequestBody.create(MultipartBody.FORM, avatar)
            MultipartBody.Part.createFormData("user[avatar]", "profile.png", requestFile)
        }
        val firstNameRequest = RequestBody.create(MultipartBody.FORM, firstName)
        val lastNameRequest = RequestBody.create(MultipartBody.FORM, lastName)
        // Like the avatar, a null about yields a null body rather than an empty string.
        val aboutRequest = about?.let { RequestBody.create(MultipartBody.FORM, it) }
        // The update goes through createUser, and the user is unwrapped from the body just as in
        // currentUser.
        currentUserService.createUser(firstNameRequest, lastNameRequest, aboutRequest, avatarPart).run {
            body()?.let { if (isSuccessful) Result.Success(it.user) else null }
                ?: Result.Failure(IOException("Error updating current logged in user${raw().code()} ${raw().message()}"))
        }
    } catch (e: Exception) {
        // This catch also covers failures while building the request parts above, not only the
        // network call.
        Result.Failure(IOException("Error updating current logged in user", e))
    }
}
