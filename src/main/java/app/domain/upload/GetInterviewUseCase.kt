/*
 * Loads one interview by id from the remote store; VideosViewModel turns it into that interview's
 * answers.
 */
package app.domain.upload

import app.data.source.remote.InterviewsRemoteDataStore
import org.koin.java.KoinJavaComponent.get

class GetInterviewUseCase(private val interviewsRemoteDataStore: InterviewsRemoteDataStore = get(InterviewsRemoteDataStore::class.java)) {
    suspend operator fun invoke(interviewId: Long) = interviewsRemoteDataStore.getInterview(interviewId)
}
