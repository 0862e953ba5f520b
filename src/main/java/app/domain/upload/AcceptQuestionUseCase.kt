package app.domain.upload

import app.domain.repository.QuestionsRepository

/**
 * Gives the answer upload its questions repository.
 */
class AcceptQuestionUseCase(val questionsRepository: QuestionsRepository)
