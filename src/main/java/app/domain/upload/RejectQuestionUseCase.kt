package app.domain.upload

import app.domain.repository.QuestionsRepository

class RejectQuestionUseCase(private val questionsRepository: QuestionsRepository) {
    suspend operator fun invoke(questionId: Long, interviewId: Long) = questionsRepository.rejectQuestion(questionId, interviewId)
}
