/*
 * Mirrors interviews fetched from the network into Room and keeps answer upload progress there.
 * insert writes the interview rows with their question counts, then writes all questions in one
 * call. clear empties both tables, and setUploadProgress changes an existing status row.
 */
package app.data.source.local

import app.data.db.entity.Interview
import app.data.db.entity.Question
import app.data.db.entity.UploadStatus
import app.data.db.entity.UserInterview
import com.ab42.ama.data.db.LamaDb
import com.ab42.ama.data.network.model.Interview as NetworkInterview
import org.koin.java.KoinJavaComponent.get

/**
 * The user's interviews and their questions in Room.
 */
class UserInterviewsLocalDataStore(val database: LamaDb = get(LamaDb::class.java)) {

    private val dao get() = database.userInterviewsDao()

    suspend fun clear() {
        dao.deleteAllQuestions()
        dao.deleteAllInterviews()
    }

    suspend fun insert(interviews: List<NetworkInterview>) {
        interviews.forEach {
            val questions = it.questions.orEmpty()
            // The counts come from the fetched list. Three questions with one answer give 3 and 1;
            // a null list gives 0 and 0.
            dao.insertInterview(Interview(it.id, it.title, questions.size, questions.count { question -> question.answer != null }, it.shareLink))
        }
        dao.insertQuestions(interviews.flatMap { interview ->
            interview.questions.orEmpty().map {
                // Tag names are joined with the default separator, so tags Design and Tech become
                // "Design, Tech".
                Question(it.id, it.title, it.tags.orEmpty().joinToString { tag -> tag.name }, interview.id, it.answer != null)
            }
        })
    }

    fun toUserInterview(interview: Interview) = UserInterview(interview, dao.getUnansweredQuestions(interview.id))

    /**
     * Marks the answer of the question as uploading, with the share of the video sent so far.
     */
    suspend fun setUploadProgress(questionId: Long, interviewId: Long, progress: Float) {
        // Without a status row nothing is written, so progress is kept only for saved answers.
        val status = dao.getQuestionStatus(questionId, interviewId) ?: return
        dao.updateStatus(status.copy(uploadStatus = UploadStatus.UPLOADING, uploadProgress = progress))
    }
}
