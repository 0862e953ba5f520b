package app.domain.upload

import app.domain.repository.QuestionsRepository

class ReportQuestionUseCase(private val questionsRepository: QuestionsRepository) {
    suspend operator fun invoke(questionId: Long) = questionsRepository.reportQuestion(questionId)
}
