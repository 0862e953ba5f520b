/*
 * Robolectric tests of QuestionDaoImpl on a database from LamaDb.createDatabase. They cover reads
 * after inserts, the paged interview factories, LiveData of unanswered questions following status
 * updates, a status lookup over 1200 keys, and updates and deletes of missing and present rows.
 * JUnit builds a new instance for each test method, so each test gets its own database, which
 * @After closes. seed gives interview 1 the open questions 10 and 11, with a status only for 10,
 * and interview 2 just the answered question 20.
 */
package app.data.db

import android.os.Looper
import androidx.collection.LongSparseArray
import androidx.lifecycle.LiveData
import androidx.room.paging.LimitOffsetDataSource
import org.robolectric.RuntimeEnvironment
import app.data.db.entity.Interview
import app.data.db.entity.PendingQuestion
import app.data.db.entity.Question
import app.data.db.entity.QuestionStatus
import app.data.db.entity.UploadStatus
import app.data.db.tasks.QuestionDaoImpl
import com.ab42.ama.data.db.LamaDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuestionDaoTest {

    private val db = LamaDb.createDatabase(RuntimeEnvironment.getApplication())
    private val dao = db.userInterviewsDao() as QuestionDaoImpl

    @After
    fun close() = db.close()

    private fun question(id: Long, interviewId: Long, answered: Boolean = false) =
        Question(id, "Question $id", "tags", interviewId, answered)

    /**
     * Status rows are inserted with id 0 and read back with a positive id, so the database assigns
     * the id.
     */
    private fun status(id: Long, questionId: Long, interviewId: Long, status: UploadStatus = UploadStatus.UPLOAD_PENDING) =
        QuestionStatus(id, questionId, interviewId, status, 0f, "/videos/$questionId.mp4")

    private fun seed() = runBlocking {
        dao.insertInterview(Interview(1, "Open", 2, 0, "https://share/1"))
        dao.insertInterview(Interview(2, "All answered", 1, 1, "https://share/2"))
        dao.insertQuestions(listOf(question(10, 1), question(11, 1), question(20, 2, answered = true)))
        dao.insertStatus(status(0, 10, 1))
    }

    /**
     * Observes forever and idles the main looper up to 200 times with 10 ms pauses, about two
     * seconds in all. It returns the latest value once accepted, and otherwise fails listing every
     * value seen.
     */
    private fun <T> LiveData<T>.awaitValue(accept: (T) -> Boolean): T {
        val values = mutableListOf<T>()
        observeForever { values.add(it) }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            values.lastOrNull()?.let { if (accept(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no matching value, got $values")
    }

    @Test
    fun storesInterviewsQuestionsAndStatusesAndReadsThemBack() = runBlocking {
        seed()
        assertEquals(question(11, 1), dao.getQuestion(11))
        assertNull(dao.getQuestion(99))
        val stored = dao.getQuestionStatus(10, 1)!!
        assertEquals(UploadStatus.UPLOAD_PENDING, stored.uploadStatus)
        assertEquals("/videos/10.mp4", stored.videoPath)
        assertTrue(stored.id > 0)
    }

    @Test
    fun unansweredFactoryListsOnlyInterviewsWithAnOpenQuestion() = runBlocking {
        seed()
        val source = dao.getInterviewsWithUnansweredQuestions().create() as LimitOffsetDataSource<Interview>
        val all = dao.getInterviewsWithQuestions().create() as LimitOffsetDataSource<Interview>
        // Data-source loads run on Dispatchers.IO, off the test thread that Robolectric treats as
        // the main thread.
        withContext(Dispatchers.IO) {
            // Only interview 1 has an unanswered question, while the unfiltered factory returns
            // interview 1 and then interview 2.
            assertEquals(listOf(1L), source.loadRange(0, 10).map { it.id })
            assertEquals(listOf(1L, 2L), all.loadRange(0, 10).map { it.id })
        }
    }

    @Test
    fun unansweredQuestionsPairStatusesAndFollowStatusChanges() {
        seed()
        val live = dao.getUnansweredQuestions(1)
        // Waits for both open questions of interview 1; question 20 belongs to interview 2 and is
        // already answered.
        val first = live.awaitValue { it.size == 2 }
        assertEquals(UploadStatus.UPLOAD_PENDING, first.single { it.question.id == 10L }.questionStatus!!.uploadStatus)
        assertNull(first.single { it.question.id == 11L }.questionStatus)

        val stored = runBlocking { dao.getQuestionStatus(10, 1)!! }
        // Changing only the status row must re-emit the question list with the new status and
        // progress.
        runBlocking { dao.updateStatus(stored.copy(uploadStatus = UploadStatus.UPLOADING, uploadProgress = 0.5f)) }
        val changed = live.awaitValue { list: List<PendingQuestion> ->
            list.any { it.questionStatus?.uploadStatus == UploadStatus.UPLOADING }
        }
        assertEquals(0.5f, changed.single { it.question.id == 10L }.questionStatus!!.uploadProgress)
    }

    @Test
    fun loadStatusesFillsMoreThan999Keys() = runBlocking {
        // 1200 keys exceed SQLite's long-standing default of 999 bound parameters per statement,
        // and the test expects every key filled with its own status.
        val count = 1200L
        dao.insertInterview(Interview(1, "Many", count.toInt(), 0, "https://share/1"))
        dao.insertQuestions((1..count).map { question(it, 1) })
        (1..count).forEach { dao.insertStatus(status(0, it, 1)) }
        val map = LongSparseArray<QuestionStatus>()
        (1..count).forEach { map.put(it, null) }
        withContext(Dispatchers.IO) { dao.loadStatuses(map) }
        assertEquals(count.toInt(), map.size())
        assertTrue((0 until map.size()).all { map.valueAt(it)?.questionId == map.keyAt(it) })
    }

    @Test
    fun updateOfMissingRowAndDeleteLeaveTheRestIntact() = runBlocking {
        seed()
        dao.insertStatus(status(0, 11, 1, UploadStatus.UPLOAD_FAILED))
        // Id 999 and question 98 match no row, so these updates change nothing.
        dao.updateStatus(status(999, 10, 1, UploadStatus.UPLOADING))
        dao.updateQuestion(question(98, 1))
        assertEquals(UploadStatus.UPLOAD_PENDING, dao.getQuestionStatus(10, 1)!!.uploadStatus)
        assertNull(dao.getQuestion(98))

        // Deleting one status leaves the other question's status in place.
        dao.deleteStatus(dao.getQuestionStatus(10, 1)!!)
        assertNull(dao.getQuestionStatus(10, 1))
        assertEquals(UploadStatus.UPLOAD_FAILED, dao.getQuestionStatus(11, 1)!!.uploadStatus)

        dao.updateQuestion(question(11, 1, answered = true))
        assertTrue(dao.getQuestion(11)!!.answered)
        dao.deleteAllQuestions()
        dao.deleteAllInterviews()
        assertNull(dao.getQuestion(10))
    }
}
