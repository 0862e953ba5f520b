/*
 * Retrofit endpoints for listing, fetching and reporting interviews, where the list calls page
 * with offset and limit query values.
 */
package app.network.api

import com.ab42.ama.data.network.model.response.GetInterviewResponse
import com.ab42.ama.data.network.model.response.InterviewsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface InterviewApi {

    @GET("/api/v1/user/interviews")
    suspend fun getInterviews(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<InterviewsResponse>

    /**
     * The fixed query flags in the path are sent with every request alongside the id.
     */
    @GET("/api/v1/interviews/{id}?user=true&questions=true")
    suspend fun getInterview(@Path("id") interviewId: Long): Response<GetInterviewResponse>

    /**
     * This call takes the same offset and limit paging pair as getInterviews.
     */
    @GET("/api/v1/interviews/featured?user=true")
    suspend fun getFeaturedInterviews(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<InterviewsResponse>

    @PATCH("/api/v1/interviews/{id}/report")
    suspend fun reportInterview(@Path("id") interviewId: Long): Response<Unit>
}
