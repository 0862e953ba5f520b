/*
 * Drives the pending-questions screen against the test backend and the local database. Questions
 * are seeded remotely, their upload states are seeded in Room, and the tests wait for the rows to
 * show the right texts, progress and buttons. The tests then exercise refresh, retry, decline
 * through a confirmation dialog, and the camera and microphone permission flow before the camera
 * screen opens. Each test signs in before opening the screen, and the rows are read through
 * ScreenTest helpers.
 */
package app.databinding

import android.Manifest
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import app.data.db.entity.QuestionStatus
import app.data.db.entity.UploadStatus
import app.data.source.remote.QuestionsRemoteDataStore
import app.databinding.switchmap.PendingQuestionsFragment
import app.databinding.switchmap.RefreshListener
import app.domain.upload.GetInterviewUseCase
import app.utils.Result
import com.ab42.ama.R
import com.ab42.ama.ScreenTest
import com.ab42.ama.data.db.LamaDb
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen shows every row
class PendingQuestionsTest : ScreenTest() {

    /**
     * True only for VISIBLE, so both GONE and INVISIBLE count as hidden.
     */
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Reads the question titles straight from the backend, so the checks do not depend on what the
     * screen shows.
     */
    private fun backendQuestions(interviewId: Long) =
        runBlocking { (get<GetInterviewUseCase>()(interviewId) as Result.Success).data.questions!!.map { it.title } }

    @Test
    fun unansweredQuestionsShowTheirUploadStatesRefreshAndRetry() {
        signIn()
        // The questions are addressed below as interviewId + 1 to + 5 in list order, so the
        // backend must number them that way.
        val interviewId = backend.addInterview(host, "Ask me", listOf("Answered?", "Waiting?", "Uploading?", "Failed?", "Open?"))
        val video = File.createTempFile("answer", ".mp4").apply { writeBytes(ByteArray(1000)) }
        val dao = get<LamaDb>().userInterviewsDao()
        runBlocking {
            // Answering the first question removes it from the unanswered list. The next three get
            // local status rows, and the fifth has none.
            get<QuestionsRemoteDataStore>().acceptQuestion(interviewId + 1, interviewId, video.path) {}
            dao.insertStatus(QuestionStatus(0, interviewId + 2, interviewId, UploadStatus.UPLOAD_PENDING, 0f, video.path))
            dao.insertStatus(QuestionStatus(0, interviewId + 3, interviewId, UploadStatus.UPLOADING, 40f, video.path))
            dao.insertStatus(QuestionStatus(0, interviewId + 4, interviewId, UploadStatus.UPLOAD_FAILED, 0f, video.path))
        }

        openPendingQuestions()
        // Each row reads as "title: status". A question with no status row shows an empty status.
        val shown = listOf("Waiting?: Waiting to upload", "Uploading?: Uploading answer", "Failed?: Upload failed", "Open?: ")
        waitUntil("unanswered questions with their states") { rowTexts() == shown }
        // The stored progress of 40f shows as 40 on the row's progress bar.
        assertEquals(40, row("Uploading?").findViewById<ProgressBar>(R.id.progressBarUploadStatus).progress)
        // Only the failed upload offers Retry.
        assertEquals(listOf(false, false, true, false), rows().map { it.shown(R.id.buttonRetry) })
        // Only the question with no upload state offers both Answer and Decline.
        assertEquals(listOf(false, false, false, true), rows().map { it.shown(R.id.buttonAnswer) && it.shown(R.id.buttonDecline) })
        assertEquals(false, screen().shown(R.id.textViewEmptyState))

        // The new interview's question appears only after the refresh, and it is added at the end
        // of the list.
        backend.addInterview(host, "Later", listOf("New?"))
        RefreshListener(activity.currentScreen() as PendingQuestionsFragment).onRefresh()
        waitUntil("refreshed from the backend") { rowTexts() == shown + "New?: " }

        // The retried upload runs once a validated network is reported. Afterwards only Failed?
        // leaves the list, because the other status rows were written straight to the database.
        row("Failed?").findViewById<View>(R.id.buttonRetry).performClick()
        network(validated = true)
        waitUntil("the retried upload answers the question") { rowTexts() == listOf(shown[0], shown[1], shown[3], "New?: ") }
    }

    @Test
    fun anEmptyBackendShowsTheEmptyState() {
        signIn()
        openPendingQuestions()
        // With no questions on the backend, the empty-state text becomes visible.
        waitUntil("empty state") { screen().shown(R.id.textViewEmptyState) }
    }

    @Test
    fun declineAsksThenRemovesTheQuestion() {
        signIn()
        val interviewId = backend.addInterview(host, "Ask me", listOf("Keep?", "Decline?"))
        openPendingQuestions()
        waitUntil("questions shown") { rowTexts() == listOf("Keep?: ", "Decline?: ") }

        // The negative button of the confirmation dialog keeps the question both on screen and on
        // the backend.
        row("Decline?").findViewById<View>(R.id.buttonDecline).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(R.id.pendingQuestionsFragment, destination())
        assertEquals(listOf("Keep?", "Decline?"), backendQuestions(interviewId))

        // The positive button declines the question, which removes it from the list and from the
        // backend while the user stays on the same screen.
        row("Decline?").findViewById<View>(R.id.buttonDecline).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("declined question leaves the list") { rowTexts() == listOf("Keep?: ") }
        assertEquals(R.id.pendingQuestionsFragment, destination())
        assertEquals(listOf("Keep?"), backendQuestions(interviewId))
    }

    @Test
    fun answerAsksForCameraAndMicrophoneThenOpensTheCamera() {
        signIn()
        backend.addInterview(host, "Ask me", listOf("Why?"))
        openPendingQuestions()
        waitUntil("question shown") { rowTexts() == listOf("Why?: ") }

        row("Why?").findViewById<View>(R.id.buttonAnswer).performClick()
        idle()
        // Camera and microphone are asked for together in one request, in this order.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED, so both permissions are refused, and the app
        // moves to the screen that explains why they are needed.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1))
        idle()
        assertEquals(R.id.cameraPermissionsFragment, destination())
        assertEquals(true, screen().shown(R.id.textViewPermissionsNeeded))

        // Once both permissions are granted, Answer goes straight to the camera screen, which
        // shows the question's title.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        activity.navController().navigateUp()
        waitUntil("question shown again") { rowTexts() == listOf("Why?: ") }
        row("Why?").findViewById<View>(R.id.buttonAnswer).performClick()
        waitUntil("camera screen") { destination() == R.id.answerCameraFragment }
        assertEquals("Why?", screen().text(R.id.textViewQuestionTitle))
    }
}
