package app.domain.upload

import app.data.db.entity.PendingQuestion

/**
 * Queues the upload of a saved answer again.
 */
class RetryUploadAnswerUseCase(private val saveAnswerUseCase: SaveAnswerUseCase) {
    suspend operator fun invoke(pendingQuestion: PendingQuestion) {
        val status = pendingQuestion.questionStatus ?: return
        saveAnswerUseCase(status.questionId, status.interviewId, status.videoPath)
    }
}
