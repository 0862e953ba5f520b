package app.domain.upload

import app.data.source.remote.QuestionsRemoteDataStore

class CreateCustomQuestionUseCase(private val questionsRemoteDataStore: QuestionsRemoteDataStore) {
    suspend operator fun invoke(interviewId: Long, question: String) = questionsRemoteDataStore.sendQuestion(interviewId, question)
}
