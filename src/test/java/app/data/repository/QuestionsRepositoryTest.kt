/*
 * Runs the question use cases against the test backend. A custom question is added and then
 * rejected, and an answer video is uploaded twice: once straight through the remote store, to
 * watch its progress callbacks, and once through saveAnswer followed by UploadAnswerUseCase, to
 * check what the upload leaves behind locally and remotely. The local steps need the interview in
 * Room first, so that the question row exists to be marked answered.
 */
package app.data.repository

import app.data.source.local.UserInterviewsLocalDataStore
import app.data.source.remote.QuestionsRemoteDataStore
import app.domain.repository.QuestionsRepository
import app.domain.upload.CreateCustomQuestionUseCase
import app.domain.upload.GetInterviewUseCase
import app.domain.upload.RejectQuestionUseCase
import app.domain.upload.UploadAnswerUseCase
import app.network.BackendTest
import app.utils.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class QuestionsRepositoryTest : BackendTest() {

    @Test
    fun customQuestionRejectAndAnswerUpload() = runBlocking {
        signUp("host@example.com")
        val interviewId = backend.addInterview("host@example.com", "Ask me", listOf("Seeded?"))
        val getInterview = koin.get<GetInterviewUseCase>()

        // A custom question is appended after the seeded one, as the title order below shows.
        assertTrue(koin.get<CreateCustomQuestionUseCase>()(interviewId, "Custom?") is Result.Success)
        val questions = (getInterview(interviewId) as Result.Success).data.questions!!
        assertEquals(listOf("Seeded?", "Custom?"), questions.map { it.title })
        // Rejecting the custom question at index 1 removes it from the interview on the backend.
        assertTrue(koin.get<RejectQuestionUseCase>()(questions[1].id, interviewId) is Result.Success)
        val interview = (getInterview(interviewId) as Result.Success).data
        assertEquals(listOf("Seeded?"), interview.questions!!.map { it.title })

        val questionId = questions[0].id
        // The 100,000 bytes cycle through every byte value, so any truncation or reordering shows
        // up in the final comparison.
        val bytes = ByteArray(100_000) { it.toByte() }
        val video = File.createTempFile("answer", ".mp4").apply { writeBytes(bytes) }
        val progress = mutableListOf<Float>()
        koin.get<QuestionsRemoteDataStore>().acceptQuestion(questionId, interviewId, video.path) { progress += it }
        // Progress must arrive more than once, never go down, and end at exactly 100.
        assertTrue(progress.size > 1)
        assertEquals(progress.sorted(), progress)
        assertEquals(100f, progress.last())

        val local = koin.get<UserInterviewsLocalDataStore>()
        // The interview is written to Room first, because the upload marks this question's row as
        // answered.
        local.insert(listOf(interview))
        koin.get<QuestionsRepository>().saveAnswer(questionId, interviewId, video.path)
        // A successful upload leaves the question answered, removes its status row, deletes the
        // local video file, stores the exact bytes on the backend, and gives the question an
        // answer there.
        assertTrue(koin.get<UploadAnswerUseCase>()(questionId, interviewId, video.path) is Result.Success)
        val dao = local.database.userInterviewsDao()
        assertTrue(dao.getQuestion(questionId)!!.answered)
        assertNull(dao.getQuestionStatus(questionId, interviewId))
        assertFalse(video.exists())
        assertArrayEquals(bytes, backend.video(questionId))
        assertNotNull((getInterview(interviewId) as Result.Success).data.questions!![0].answer)
    }
}
