/*
 * Wraps the questions network service so that every call returns a Result and never throws. One
 * path uploads an answer video as a multipart form; the others delete, create or report a
 * question. Each method turns a successful HTTP response into Result.Success(Unit). A
 * non-successful response becomes a Failure naming the status code and message, and any thrown
 * exception becomes a Failure wrapping it in an IOException. During an upload, the file body is
 * wrapped in a CountingRequestBody whose ProgressCallback listener converts byte counts into
 * percentages for the caller's lambda.
 */
package app.data.source.remote

import com.ab42.ama.data.network.model.QuestionBody
import com.ab42.ama.data.network.model.request.CreateQuestionsRequest
import com.ab42.ama.data.network.service.QuestionsLamaService
import com.ab42.ama.data.network.upload.progress.CountingRequestBody
import app.utils.Result
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber
import java.io.File
import java.io.IOException

class QuestionsRemoteDataStore(private val questionsLamaService: QuestionsLamaService) {

    /**
     * Uploads the video at videoPath as the answer to questionId within interviewId. The progress
     * lambda receives percentages as bytes are written, and the result is Success only for a
     * successful HTTP status.
     */
    suspend fun acceptQuestion(
        questionId: Long,
        interviewId: Long,
        videoPath: String,
        progress: (Float) -> Unit
    ): Result<Unit> {
        return try {
            Timber.d("Start uploading question: $questionId")
            // Building the parts sits inside the try, so any exception from them or from the call
            // below ends in the catch as a Failure.
            val videoRequest = createVideoRequestBody(videoPath, progress)
            // Plain form fields go as separate text parts, so an interviewId of 42 is sent as the
            // string "42".
            val interviewIdRequest = RequestBody.create(MultipartBody.FORM, interviewId.toString())
            // The cover time is always sent as the form value "1"; callers cannot choose another.
            val coverTimeRequest = RequestBody.create(MultipartBody.FORM, "1")
            val response = questionsLamaService.acceptQuestion(
                questionId,
                interviewIdRequest,
                coverTimeRequest,
                videoRequest
            )
            if (response.isSuccessful) {
                Timber.d("Uploading question successful: $questionId")
                Result.Success(Unit)
            } else {
                Timber.d("Uploading question failed: $questionId")
                // The message carries the raw OkHttp status line, for example a code of 500
                // followed by its reason phrase.
                Result.Failure(IOException("Error reject question ${response.raw().code()} ${response.raw().message()}"))
            }
        } catch (e: Exception) {
            Timber.d("Uploading question failed: $questionId")
            // Anything thrown is wrapped instead of rethrown, so callers only ever see a Result.
            Result.Failure(IOException("Error uploading question", e))
        }
    }

    /**
     * Builds the part named "video" and uses the file's own name as its filename. The file body is
     * wrapped in CountingRequestBody with ProgressCallback as its listener, so writing the body
     * reports progress.
     */
    private fun createVideoRequestBody(filePath: String, progress: (Float) -> Unit): MultipartBody.Part {
        val videoFile = File(filePath)
        val requestFile = RequestBody.create(MultipartBody.FORM, videoFile)

        return MultipartBody.Part.createFormData(
            "video", videoFile.name,
            CountingRequestBody(
                requestFile,
                ProgressCallback(progress)
            )
        )
    }

    /**
     * Deletes the question from the interview. No body is read, so the outcome depends only on the
     * HTTP status.
     */
    suspend fun rejectQuestion(questionId: Long, interviewId: Long): Result<Unit> {
        return try {
            val response = questionsLamaService.deleteQuestion(questionId, interviewId)
            if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Result.Failure(IOException("Error reject question ${response.raw().code()} ${response.raw().message()}"))
            }
        } catch (e: Exception) {
            Result.Failure(IOException("Error rejecting question", e))
        }
    }

    /**
     * Creates one custom question from the given text, sent as a single-element list whose
     * QuestionBody has 0 as its second argument.
     */
    suspend fun sendQuestion(interviewId: Long, question: String): Result<Unit> {
        return try {
            val response = questionsLamaService.createCustomQuestion(
                interviewId, CreateQuestionsRequest(
                    listOf(
                        QuestionBody(
                            question,
                            0
                        )
                    )
                )
            )
            if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Result.Failure(IOException("Error creating question ${response.raw().code()} ${response.raw().message()}"))
            }
        } catch (e: Exception) {
            Result.Failure(IOException("Error creating question", e))
        }
    }

    /**
     * Uses the same status-to-Result mapping as rejectQuestion, with only the question id sent.
     */
    suspend fun reportQuestion(questionId: Long): Result<Unit> {
        return try {
            val response = questionsLamaService.reportQuestion(questionId)
            if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Result.Failure(IOException("Error reporting interview ${response.raw().code()} ${response.raw().message()}"))
            }
        } catch (e: Exception) {
            Result.Failure(IOException("Error reporting interview", e))
        }
    }

    // Logs the upload progress as a percentage and forwards it to the caller.
    private class ProgressCallback(private val progress: (Float) -> Unit) : CountingRequestBody.ProgressListener {
        override fun onProgress(bytesWritten: Long, contentLength: Long) {
            // Scales by 100 before dividing, so 512 of 2048 bytes gives 100 × 512 / 2048 = 25.0,
            // and Float math keeps fractions such as 33.33.
            val uploadProgress = (100f * bytesWritten / contentLength)
            Timber.d("Uploaded $uploadProgress %")
            progress.invoke(uploadProgress)
        }
    }
}
