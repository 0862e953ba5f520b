/*
 * Keeps a QuestionsRepository privately and declares no other members.
 */
package app.domain.upload

import app.domain.repository.QuestionsRepository

class QuestionsUseCase(private val questionsRepo: QuestionsRepository)
