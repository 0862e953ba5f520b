package app.domain.upload

import app.data.source.remote.InterviewsRemoteDataStore

class ReportInterviewUseCase(private val interviewsRemoteDataStore: InterviewsRemoteDataStore) {
    suspend operator fun invoke(interviewId: Long) = interviewsRemoteDataStore.reportInterview(interviewId)
}
