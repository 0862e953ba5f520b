/*
 * Declares the storage operations for interviews, questions and upload statuses. Suspend methods
 * run once from a coroutine, while the paging factories and LiveData give results that are
 * observed over time.
 */
package app.data.db.tasks

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import app.data.db.entity.Interview
import app.data.db.entity.PendingQuestion
import app.data.db.entity.Question
import app.data.db.entity.QuestionStatus

/**
 * The DAO of interviews, questions and their upload statuses; QuestionDaoImpl implements it.
 */
interface QuestionDao {
    suspend fun updateStatus(status: QuestionStatus)
    suspend fun insertInterview(interview: Interview)
    suspend fun insertQuestions(questions: List<Question>)
    suspend fun insertStatus(status: QuestionStatus)
    suspend fun deleteStatus(status: QuestionStatus)
    suspend fun updateQuestion(question: Question)
    /**
     * Question rows are referenced by question_status, and interview rows by both tables, with no
     * cascade, so dependent rows must be removed before their parents.
     */
    suspend fun deleteAllInterviews()
    suspend fun deleteAllQuestions()
    /**
     * The Int type parameter is the page key used by the paging library.
     */
    fun getInterviewsWithUnansweredQuestions(): DataSource.Factory<Int, Interview>
    fun getInterviewsWithQuestions(): DataSource.Factory<Int, Interview>
    fun getUnansweredQuestions(interviewId: Long): LiveData<List<PendingQuestion>>
    /**
     * Nullable result, so callers must handle an absent question.
     */
    suspend fun getQuestion(questionId: Long): Question?
    suspend fun getQuestionStatus(questionId: Long, interviewId: Long): QuestionStatus?
}
