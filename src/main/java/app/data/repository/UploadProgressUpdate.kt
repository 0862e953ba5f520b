package app.data.repository

/**
 * Stores the given upload progress for the answer's question and interview ids.
 */
internal class UploadProgressUpdate(
    private val upload: AnswerUpload,
    private val progress: Float
) {
    suspend operator fun invoke() {
        // Does nothing when the question and interview have no status row.
        upload.repository.localDataStore.setUploadProgress(upload.questionId, upload.interviewId, progress)
    }
}
