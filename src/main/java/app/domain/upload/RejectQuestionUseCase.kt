/*
 * Rejects an interview's question through the repository; QuestionsRepositoryImpl sends this to
 * the remote store without touching Room.
 */
package app.domain.upload

import app.domain.repository.QuestionsRepository
import org.koin.java.KoinJavaComponent.get

class RejectQuestionUseCase(private val questionsRepository: QuestionsRepository = get(QuestionsRepository::class.java)) {
    suspend operator fun invoke(questionId: Long, interviewId: Long) = questionsRepository.rejectQuestion(questionId, interviewId)
}
