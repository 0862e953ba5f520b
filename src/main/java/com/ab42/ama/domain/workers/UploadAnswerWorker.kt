/*
 * Runs UploadAnswerUseCase from WorkManager, using ids and a video path read from the work's input
 * data.
 */
package com.ab42.ama.domain.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.domain.upload.UploadAnswerUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Uploads a saved answer with the ids and video path SaveAnswerUseCase queued it with.
 */
class UploadAnswerWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result {
        val questionId = inputData.getLong("KEY_QUESTION_ID", 0)
        val interviewId = inputData.getLong("KEY_INTERVIEW_ID", 0)
        // Without a video path the work fails before the use case runs, and missing ids read as 0.
        val videoPath = inputData.getString("KEY_VIDEO_PATH_ID") ?: return Result.failure()
        // Only Success counts as done; Failure or Loading ends the work as failed rather than
        // retried.
        return when (get<UploadAnswerUseCase>()(questionId, interviewId, videoPath)) {
            is app.utils.Result.Success -> Result.success()
            else -> Result.failure()
        }
    }
}
