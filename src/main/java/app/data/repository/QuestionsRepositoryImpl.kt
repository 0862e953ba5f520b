/*
 * Keeps a Room status row for each answer video and uploads the video, updating that row while the
 * upload runs. saveAnswer creates the row or resets it to pending. uploadAnswer marks it uploading
 * and stores progress through UploadProgressUpdate. On success it marks the question answered and
 * deletes the row; on failure it flags the row failed, so its video path stays for a retry.
 * Rejecting and reporting go straight to the remote store.
 */
package app.data.repository

import app.data.db.entity.QuestionStatus
import app.data.db.entity.UploadStatus
import app.data.source.local.UserInterviewsLocalDataStore
import app.data.source.remote.QuestionsRemoteDataStore
import app.domain.repository.QuestionsRepository
import app.utils.Result
import kotlinx.coroutines.runBlocking

class QuestionsRepositoryImpl(
    private val questionsRemoteDataStore: QuestionsRemoteDataStore,
    val localDataStore: UserInterviewsLocalDataStore
) : QuestionsRepository {

    private val dao get() = localDataStore.database.userInterviewsDao()

    override suspend fun saveAnswer(questionId: Long, interviewId: Long, path: String) {
        val status = dao.getQuestionStatus(questionId, interviewId)
        if (status == null) {
            dao.insertStatus(QuestionStatus(0, questionId, interviewId, UploadStatus.UPLOAD_PENDING, 0f, path))
        } else {
            dao.updateStatus(status.copy(uploadStatus = UploadStatus.UPLOAD_PENDING, uploadProgress = 0f, videoPath = path))
        }
    }

    override suspend fun uploadAnswer(questionId: Long, interviewId: Long, videoPath: String): Result<Unit> {
        val upload = AnswerUpload(this, questionId, interviewId)
        localDataStore.setUploadProgress(questionId, interviewId, 0f)
        // Holds the last whole value stored. For example, progress 0.6, 1.4, 1.9 and 2.1 stores
        // only 1.4 and 2.1.
        var reported = 0
        // Progress arrives on the thread writing the request; it is stored once per whole percent.
        val result = questionsRemoteDataStore.acceptQuestion(questionId, interviewId, videoPath) { progress ->
            if (progress.toInt() > reported) {
                reported = progress.toInt()
                // The progress callback is not suspending, so runBlocking holds the writing thread
                // until the Room update ends.
                runBlocking { UploadProgressUpdate(upload, progress)() }
            }
        }
        // The row is read again after the upload, so the failed mark keeps the latest stored
        // progress.
        val status = dao.getQuestionStatus(questionId, interviewId)
        if (result is Result.Success) {
            dao.getQuestion(questionId)?.let { dao.updateQuestion(it.copy(answered = true)) }
            if (status != null) dao.deleteStatus(status)
        } else if (status != null) {
            dao.updateStatus(status.copy(uploadStatus = UploadStatus.UPLOAD_FAILED))
        }
        return result
    }

    override suspend fun rejectQuestion(questionId: Long, interviewId: Long) =
        questionsRemoteDataStore.rejectQuestion(questionId, interviewId)

    override suspend fun reportQuestion(questionId: Long) = questionsRemoteDataStore.reportQuestion(questionId)
}
