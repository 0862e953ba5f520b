/*
 * Reports a question by id through the questions repository; unlike rejecting, it needs no
 * interview id.
 */
package app.domain.upload

import app.domain.repository.QuestionsRepository
import org.koin.java.KoinJavaComponent.get

class ReportQuestionUseCase(private val questionsRepository: QuestionsRepository = get(QuestionsRepository::class.java)) {
    suspend operator fun invoke(questionId: Long) = questionsRepository.reportQuestion(questionId)
}
