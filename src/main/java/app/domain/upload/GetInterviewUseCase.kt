package app.domain.upload

import app.data.source.remote.InterviewsRemoteDataStore

class GetInterviewUseCase(private val interviewsRemoteDataStore: InterviewsRemoteDataStore) {
    suspend operator fun invoke(interviewId: Long) = interviewsRemoteDataStore.getInterview(interviewId)
}
