package app.domain.upload

import app.domain.repository.QuestionsRepository
import org.koin.java.KoinJavaComponent.get

/**
 * Gives the answer upload its questions repository.
 */
class AcceptQuestionUseCase(val questionsRepository: QuestionsRepository = get(QuestionsRepository::class.java))
