/*
 * Sends custom question text for an interview to the remote store and returns whatever
 * sendQuestion returns.
 */
package app.domain.upload

import app.data.source.remote.QuestionsRemoteDataStore
import org.koin.java.KoinJavaComponent.get

class CreateCustomQuestionUseCase(private val questionsRemoteDataStore: QuestionsRemoteDataStore = get(QuestionsRemoteDataStore::class.java)) {
    suspend operator fun invoke(interviewId: Long, question: String) = questionsRemoteDataStore.sendQuestion(interviewId, question)
}
