/*
 * Reports an interview. A 2xx response gives Success and its body is ignored; anything else gives
 * a Failure with an IOException.
 */
package app.domain.upload

import app.data.source.remote.InterviewsRemoteDataStore
import org.koin.java.KoinJavaComponent.get

class ReportInterviewUseCase(private val interviewsRemoteDataStore: InterviewsRemoteDataStore = get(InterviewsRemoteDataStore::class.java)) {
    suspend operator fun invoke(interviewId: Long) = interviewsRemoteDataStore.reportInterview(interviewId)
}
