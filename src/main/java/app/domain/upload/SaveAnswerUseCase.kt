/*
 * Saves a recorded answer and queues its video for background upload. The repository save runs
 * first, then a one-time WorkManager request carries the question id, interview id and video path
 * to UploadAnswerWorker, gated on a connected network.
 */
package app.domain.upload

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ab42.ama.domain.repository.QuestionsRepository
import com.ab42.ama.domain.workers.UploadAnswerWorker
import java.util.concurrent.TimeUnit

class SaveAnswerUseCase(
    private val applicationContext: Context,
    private val questionsRepository: QuestionsRepository
) {
    /**
     * Must be called from a coroutine; if saveAnswer throws, the exception propagates and no
     * upload is queued.
     */
    suspend operator fun invoke(questionId: Long, interviewId: Long, videoPath: String) {
        questionsRepository.saveAnswer(
            questionId = questionId,
            interviewId = interviewId,
            path = videoPath
        )
        scheduleForUpload(questionId, interviewId, videoPath)
    }

    // Queues the upload to run once a network connection is available, retrying with linear backoff.
    private fun scheduleForUpload(questionId: Long, interviewId: Long, videoPath: String) {
        // The keys are plain strings, so anything reading this input must use the exact same
        // spellings.
        val inputData = workDataOf(
            "KEY_QUESTION_ID" to questionId,
            "KEY_INTERVIEW_ID" to interviewId,
            "KEY_VIDEO_PATH_ID" to videoPath
        )
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequestBuilder<UploadAnswerWorker>()
            .setInputData(inputData)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 60, TimeUnit.SECONDS)
            .build()
        // A plain enqueue is not unique work, so saving the same answer twice queues two uploads.
        WorkManager.getInstance(applicationContext).enqueue(request)
    }

}
