/*
 * Fetches industry data from the tags service and wraps the outcome in a Result, turning error
 * statuses, missing bodies and thrown exceptions into failures.
 */
package app.data.source.remote

import com.ab42.ama.data.network.model.Industry
import com.ab42.ama.data.network.service.TagsLamaService
import app.utils.Result
import java.io.IOException

class TagsRemoteDataStore(private val tagsLamaService: TagsLamaService) {

    /**
     * Success needs both a successful status and a non-null body, so a successful response with no
     * body still becomes a Failure.
     */
    suspend fun getIndustries(): Result<Industry> {
        return try {
            val response = tagsLamaService.getIndustries()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                Result.Failure(IOException("Error getting industries ${response.raw().code()} ${response.raw().message()}"))
            }
        } catch (e: Exception) {
            Result.Failure(IOException("Error getting industries", e))
        }
    }
}
