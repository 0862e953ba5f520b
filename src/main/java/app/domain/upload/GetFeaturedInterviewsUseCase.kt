package app.domain.upload

import app.data.source.remote.InterviewsRemoteDataStore

class GetFeaturedInterviewsUseCase(private val interviewsRemoteDataStore: InterviewsRemoteDataStore) {
    suspend operator fun invoke(offset: Int, limit: Int) = interviewsRemoteDataStore.getFeaturedInterviews(offset, limit)
}
