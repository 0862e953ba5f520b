/*
 * Uploads a saved answer through the repository and turns its result into Success or Failure,
 * deleting the local video only when the upload succeeds.
 */
package app.domain.upload

import app.utils.Result

class UploadAnswerUseCase(
    private val acceptQuestionUseCase: AcceptQuestionUseCase,
    private val removeVideoUseCase: RemoveVideoUseCase
) {
    suspend operator fun invoke(questionId: Long, interviewId: Long, videoPath: String): Result<Unit> {
        // The repository is reached through acceptQuestionUseCase's property.
        return when (val result = acceptQuestionUseCase.questionsRepository.uploadAnswer(questionId, interviewId, videoPath)) {
            is Result.Success -> {
                // On failure, the file is kept for another attempt.
                removeVideoUseCase(videoPath)
                return Result.Success(Unit)
            }
            is Result.Failure -> {
                Result.Failure(result.exception)
            }
            else -> {
                Result.Failure(Exception("Unknown error. Failed to upload answer."))
            }
        }
    }
}
