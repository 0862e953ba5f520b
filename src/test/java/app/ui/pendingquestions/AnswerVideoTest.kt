/*
 * Records or picks an answer video on the camera screen, previews it, saves it, and follows the
 * upload work through WorkManager to the backend. openCamera seeds one question, grants the
 * permissions first so that Answer opens the camera directly, and returns the interview id. The
 * question id is that id plus one. Uploads wait until a validated network is reported. Success
 * deletes the local file and the status row, while a backend failure keeps both and offers a
 * retry. The last test covers a recording that fails and leaving the screen while the countdown
 * runs.
 */
package app.ui.pendingquestions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.camera.core.VideoCapture
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.db.entity.UploadStatus
import com.ab42.ama.R
import com.ab42.ama.ScreenTest
import com.ab42.ama.data.db.LamaDb
import com.ab42.ama.domain.workers.UploadAnswerWorker
import com.ab42.ama.ui.pendingquestions.answer.AnswerCameraFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen shows every row
class AnswerVideoTest : ScreenTest() {

    private val bytes = ByteArray(50_000) { it.toByte() }

    /**
     * Looks up the upload jobs by the worker's class name as a tag. get() blocks until WorkManager
     * answers.
     */
    private fun uploads() = WorkManager.getInstance(activity).getWorkInfosByTag(UploadAnswerWorker::class.java.name).get()

    private fun status(questionId: Long, interviewId: Long) =
        runBlocking { get<LamaDb>().userInterviewsDao().getQuestionStatus(questionId, interviewId) }

    private fun openCamera(): Long {
        signIn()
        val interviewId = backend.addInterview(host, "Ask me", listOf("Why?"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        openPendingQuestions()
        waitUntil("question shown") { rowTexts() == listOf("Why?: ") }
        row("Why?").findViewById<View>(R.id.buttonAnswer).performClick()
        waitUntil("camera screen") { destination() == R.id.answerCameraFragment }
        return interviewId
    }

    /**
     * The preview screen receives the saved file's path as its "video_path" argument, and that
     * path is read from the back stack.
     */
    private fun previewed(): File {
        waitUntil("preview") { destination() == R.id.previewVideoFragment }
        return File(activity.navController().currentBackStackEntry!!.arguments!!.getString("video_path")!!)
    }

    /**
     * Saving returns to the pending list, where the question shows as waiting to upload.
     */
    private fun save() {
        screen().findViewById<View>(R.id.buttonSave).performClick()
        waitUntil("waiting to upload on pending questions") {
            destination() == R.id.pendingQuestionsFragment && rowTexts() == listOf("Why?: Waiting to upload")
        }
    }

    @Test
    fun aPickedVideoIsPreviewedSavedAndUploaded() {
        val interviewId = openCamera()
        val questionId = interviewId + 1
        // The countdown starts at two minutes.
        assertEquals("02:00", screen().text(R.id.textViewTimer))

        screen().findViewById<View>(R.id.galleryButton).performClick()
        val picked = Uri.parse("content://com.android.providers.media.documents/document/video%3A42")
        // The stream is registered before the result is delivered, so the app copies these exact
        // bytes into its own file.
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(bytes))
        val pick = shadowOf(activity).peekNextStartedActivityForResult().intent
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        val video = previewed()
        assertArrayEquals(bytes, video.readBytes())

        save()
        // Before any network is reported, the status is pending and exactly one upload job is
        // enqueued.
        assertEquals(UploadStatus.UPLOAD_PENDING, status(questionId, interviewId)!!.uploadStatus)
        assertEquals(WorkInfo.State.ENQUEUED, uploads().single().state)

        network(validated = true)
        waitUntil("uploaded") { uploads().single().state == WorkInfo.State.SUCCEEDED }
        // After the upload the backend holds the bytes, the question is answered, its status row
        // is removed, the file is deleted and the row leaves the list.
        assertArrayEquals(bytes, backend.video(questionId))
        assertTrue(runBlocking { get<LamaDb>().userInterviewsDao().getQuestion(questionId) }!!.answered)
        assertNull(status(questionId, interviewId))
        assertFalse(video.exists())
        waitUntil("answered question leaves the list") { rowTexts().isEmpty() }
    }

    @Test
    fun aRecordedAnswerRefusedByTheBackendFailsAndKeepsTheFile() {
        val interviewId = openCamera()
        // The file is handed over before recording starts, so stopping the recording yields this
        // file.
        VideoCapture.handRecording(File.createTempFile("recorded", ".mp4").apply { writeBytes(bytes) })
        screen().findViewById<View>(R.id.cameraCaptureButton).performClick()
        // The gallery button is hidden while recording. The second click stops the recording.
        assertEquals(View.GONE, screen().findViewById<View>(R.id.galleryButton).visibility)
        screen().findViewById<View>(R.id.cameraCaptureButton).performClick()
        val video = previewed()
        assertArrayEquals(bytes, video.readBytes())
        save()
        // The backend is stopped after saving, so the upload fails once the network is reported.
        backend.stop()

        network(validated = true)
        waitUntil("upload failed") { uploads().single().state == WorkInfo.State.FAILED }
        assertEquals(UploadStatus.UPLOAD_FAILED, status(interviewId + 1, interviewId)!!.uploadStatus)
        // A failed upload keeps the video file so that it can be retried.
        assertTrue(video.exists())
        waitUntil("retry offered") { rowTexts() == listOf("Why?: Upload failed") }
    }

    @Test
    fun aFailedRecordingGivesTheControlsBackAndLeavingCancelsTheTimer() {
        openCamera()
        val capture = screen().findViewById<View>(R.id.cameraCaptureButton)
        capture.performClick()
        capture.performClick() // no camera recorded a video: the stop reports an error
        waitUntil("controls back") { screen().findViewById<View>(R.id.galleryButton).visibility == View.VISIBLE }
        capture.performClick()
        // Recording can start again after a failed one.
        assertEquals("recording again", View.GONE, screen().findViewById<View>(R.id.galleryButton).visibility)
        // The timer is captured while on the camera screen, so it can be checked after leaving.
        val timer = (activity.currentScreen() as AnswerCameraFragment).countdownTimer!!
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("left the camera") { destination() == R.id.pendingQuestionsFragment }
        // Leaving the camera screen cancels the countdown timer.
        assertTrue(shadowOf(timer).isCancelled)
    }
}
