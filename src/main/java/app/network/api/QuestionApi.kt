/*
 * Retrofit endpoints that act on questions. They accept a question with an uploaded video, report
 * one, add a custom question to the user's interview or delete one.
 */
package app.network.api

import com.ab42.ama.data.network.model.request.CreateQuestionsRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface QuestionApi {

    /**
     * Multipart request where interview_id and cover_time must be wrapped as RequestBody parts; a
     * null video part is left out by Retrofit.
     */
    @Multipart
    @PATCH("/api/v1/questions/{id}/accept")
    suspend fun acceptQuestion(
        @Path("id") questionId: Long,
        @Part("interview_id") interviewId: RequestBody,
        @Part("cover_time") coverTime: RequestBody,
        @Part video: MultipartBody.Part?
    ): Response<ResponseBody>

    @PATCH("/api/v1/questions/{id}/report")
    suspend fun reportQuestion(@Path("id") questionId: Long): Response<Unit>

    @POST("/api/v1/user/interviews/{interviewId}/custom_question")
    suspend fun createCustomQuestion(
        @Path("interviewId") interviewId: Long,
        @Body createQuestionRequest: CreateQuestionsRequest
    ): Response<Unit>

    /**
     * Path placeholders are bound by name, so the parameters can appear in a different order than
     * in the URL.
     */
    @DELETE("/api/v1/user/interviews/{interview_id}/questions/{question_id}")
    suspend fun deleteQuestion(
        @Path("question_id") questionId: Long,
        @Path("interview_id") interviewId: Long
    ): Response<Unit>
}
