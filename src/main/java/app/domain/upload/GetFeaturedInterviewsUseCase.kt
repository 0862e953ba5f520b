/*
 * Fetches one page of featured interviews. The result is a Failure on HTTP errors, empty bodies or
 * thrown exceptions.
 */
package app.domain.upload

import app.data.source.remote.InterviewsRemoteDataStore
import org.koin.java.KoinJavaComponent.get

class GetFeaturedInterviewsUseCase(private val interviewsRemoteDataStore: InterviewsRemoteDataStore = get(InterviewsRemoteDataStore::class.java)) {
    suspend operator fun invoke(offset: Int, limit: Int) = interviewsRemoteDataStore.getFeaturedInterviews(offset, limit)
}
