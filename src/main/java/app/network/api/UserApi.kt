/*
 * Retrofit endpoints for reading the current user and for submitting profile fields with an
 * optional avatar.
 */
package app.network.api

import com.ab42.ama.data.network.model.response.UserResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.Part

interface UserApi {

    @GET("/api/v1/user/current")
    suspend fun getCurrentUser(): Response<UserResponse>

    /**
     * This sends a PATCH to /api/users, and any null last name, about or avatar part is left out
     * of the request.
     */
    @Multipart
    @PATCH("/api/users")
    suspend fun createUser(
        @Part("user[first_name]") firstName: RequestBody,
        @Part("user[last_name]") lastName: RequestBody?,
        @Part("user[about]") about: RequestBody?,
        @Part avatar: MultipartBody.Part?
    ): Response<UserResponse>
}
