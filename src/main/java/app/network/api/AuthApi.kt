/*
 * Retrofit endpoints for sign-up, sign-in and password reset. Every call sends form-encoded fields
 * and returns the raw Response, so callers must check the status code themselves.
 */
package app.network.api

import com.ab42.ama.data.network.model.Credentials
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {

    /**
     * Password and confirmation are sent as given, and nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("/api/users")
    suspend fun signUp(
        @Field("user[email]") email: String,
        @Field("user[password]") password: String,
        @Field("user[password_confirmation]") passwordConfirmation: String
    ): Response<Credentials>

    @FormUrlEncoded
    @POST("/api/users/sign_in")
    suspend fun signIn(
        @Field("email") email: String,
        @Field("password") password: String
    ): Response<Credentials>

    /**
     * All three sign-in calls share one path and differ only in which form fields are sent.
     */
    @FormUrlEncoded
    @POST("/api/users/sign_in")
    suspend fun signInWithMagicToken(
        @Field("magic_token") magicToken: String
    ): Response<Credentials>

    @FormUrlEncoded
    @POST("/api/users/sign_in")
    suspend fun signInWithFacebook(@Field("fb_token") fbAccessToken: String): Response<Credentials>

    /**
     * Unlike the other calls, this path is under /api/v1 and expects no body back.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/reset_password")
    suspend fun resetPassword(@Field("email") email: String): Response<Unit>
}
