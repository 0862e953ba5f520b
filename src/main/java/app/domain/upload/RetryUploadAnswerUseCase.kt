/*
 * Retries by passing the status row's question id, interview id and video path back to
 * SaveAnswerUseCase.
 */
package app.domain.upload

import app.data.db.entity.PendingQuestion
import org.koin.java.KoinJavaComponent.get

/**
 * Queues the upload of a saved answer again.
 */
class RetryUploadAnswerUseCase(private val saveAnswerUseCase: SaveAnswerUseCase = get(SaveAnswerUseCase::class.java)) {
    suspend operator fun invoke(pendingQuestion: PendingQuestion) {
        // A question with no status row has no path to retry with, so the call does nothing.
        val status = pendingQuestion.questionStatus ?: return
        saveAnswerUseCase(status.questionId, status.interviewId, status.videoPath)
    }
}
