/*
 * Calls the interview API and turns each Retrofit response into a Result. The three fetches
 * succeed only on a 2xx status with a body present. Otherwise the failure's IOException carries
 * the HTTP code and message. Any thrown exception is wrapped in a Failure instead of propagating.
 */
package app.data.source.remote

import app.network.api.InterviewApi
import app.utils.Result
import com.ab42.ama.data.network.model.Interview
import java.io.IOException
import org.koin.java.KoinJavaComponent.get

class InterviewsRemoteDataStore(private val interviewService: InterviewApi = get(InterviewApi::class.java)) {

    suspend fun getInterviews(offset: Int, limit: Int): Result<List<Interview>> = try {
        interviewService.getInterviews(offset, limit).run {
            // A 2xx reply with no body also falls through to the Failure below. For example, a 404
            // gives "Error getting interviews 404" followed by the status message.
            body()?.let { if (isSuccessful) Result.Success(it.interviews) else null }
                ?: Result.Failure(IOException("Error getting interviews ${raw().code()} ${raw().message()}"))
        }
    } catch (e: Exception) {
        Result.Failure(IOException("Error getting interviews", e))
    }

    suspend fun getFeaturedInterviews(offset: Int, limit: Int): Result<List<Interview>> = try {
        interviewService.getFeaturedInterviews(offset, limit).run {
            body()?.let { if (isSuccessful) Result.Success(it.interviews) else null }
                ?: Result.Failure(IOException("Error getting featured interviews ${raw().code()} ${raw().message()}"))
        }
    } catch (e: Exception) {
        Result.Failure(IOException("Error getting featured interviews", e))
    }

    suspend fun getInterview(interviewId: Long): Result<Interview> = try {
        interviewService.getInterview(interviewId).run {
            body()?.let { if (isSuccessful) Result.Success(it.interview) else null }
                ?: Result.Failure(IOException("Error getting interview ${raw().code()} ${raw().message()}"))
        }
    } catch (e: Exception) {
        Result.Failure(IOException("Error getting interview", e))
    }

    suspend fun reportInterview(interviewId: Long): Result<Unit> = try {
        interviewService.reportInterview(interviewId).run {
            // No body is read here, so an empty 2xx reply still succeeds.
            if (isSuccessful) Result.Success(Unit)
            else Result.Failure(IOException("Error reporting interview ${raw().code()} ${raw().message()}"))
        }
    } catch (e: Exception) {
        Result.Failure(IOException("Error reporting interview", e))
    }
}
