/*
 * Retrofit call fetching industries, returned as a raw Response that exposes status and body.
 */
package app.network.api

import com.ab42.ama.data.network.model.Industry
import retrofit2.Response
import retrofit2.http.GET

interface IndustryApi {
    @GET("/api/v1/industries")
    suspend fun getIndustries(): Response<Industry>
}
