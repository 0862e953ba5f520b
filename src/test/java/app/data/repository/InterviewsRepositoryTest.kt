/*
 * Runs the interviews data path against the test backend: three interviews are seeded, read back
 * from the remote store in pages, written into Room, and then refreshed through the repository
 * while the backend is up and again after it has stopped. Paging and the Room round-trip run
 * inside runBlocking. The refresh checks run on the main looper, which refreshStates drives by
 * hand so that LiveData emissions arrive.
 */
package app.data.repository

import android.os.Looper
import app.data.db.entity.Interview
import app.data.db.entity.Question
import app.data.source.local.UserInterviewsLocalDataStore
import app.data.source.remote.InterviewsRemoteDataStore
import app.domain.repository.InterviewsRepository
import app.domain.repository.NetworkState
import app.network.BackendTest
import app.utils.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterviewsRepositoryTest : BackendTest() {

    @Test
    fun interviewsArePagedIntoRoomAndRefreshReportsItsState() {
        signUp("host@example.com")
        backend.addInterview("host@example.com", "First", listOf("Why?", "How?"))
        backend.addInterview("host@example.com", "Second", listOf("When?"))
        backend.addInterview("host@example.com", "Third")
        val remote = koin.get<InterviewsRemoteDataStore>()
        val local = koin.get<UserInterviewsLocalDataStore>()
        runBlocking {
            // With three interviews, offset 0 and size 2 give the first two, and offset 2 and size
            // 2 give only the third, so a short last page is allowed.
            val firstPage = (remote.getInterviews(0, 2) as Result.Success).data
            val secondPage = (remote.getInterviews(2, 2) as Result.Success).data
            assertEquals(listOf("First", "Second"), firstPage.map { it.title })
            assertEquals(listOf("Third"), secondPage.map { it.title })

            local.insert(firstPage + secondPage)
            val first = firstPage[0]
            val why = first.questions!![0]
            // The stored row keeps the question's id, title and interview id, has an empty third
            // field, and is not answered.
            assertEquals(Question(why.id, "Why?", "", first.id, false), local.database.userInterviewsDao().getQuestion(why.id))
            // Only the id is checked. The other constructor values only have to make a valid
            // Interview.
            val userInterview = local.toUserInterview(Interview(first.id, first.title, 2, 0, first.shareLink))
            assertEquals(first.id, userInterview.interview.id)
        }

        val repository = koin.get<InterviewsRepository>() as InterviewsRepositoryImpl
        // A refresh first reports LOADING and then LOADED once the backend has answered.
        assertEquals(listOf(NetworkState.LOADING, NetworkState.LOADED), refreshStates(repository))
        backend.stop()
        // With the backend stopped, the same refresh ends in an error that carries this exact
        // message instead of LOADED.
        assertEquals(listOf(NetworkState.LOADING, NetworkState.error("Error getting interviews")), refreshStates(repository))
    }

    /**
     * The observer is registered before the looper is idled, so no emission is missed. The loop
     * idles the main looper every 10 ms until two states arrive or 10 seconds pass. On a timeout
     * it returns the shorter list, and the caller's assertion fails.
     */
    private fun refreshStates(repository: InterviewsRepositoryImpl): List<NetworkState> {
        val states = mutableListOf<NetworkState>()
        repository.refresh().observeForever { states += it }
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        do {
            looper.idle()
            Thread.sleep(10)
        } while (states.size < 2 && System.currentTimeMillis() < deadline)
        return states
    }
}
