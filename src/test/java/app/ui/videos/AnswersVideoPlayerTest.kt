/*
 * Checks the answer video player end to end. Answers are uploaded for two of a featured
 * interview's three questions, then the interview is opened from home and its second question row
 * is tapped. The pager must hold one page per answer and open at index 1. The video view's address
 * must serve the uploaded bytes over HTTP, and back must return to the interview details.
 */
package app.ui.videos

import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.source.remote.QuestionsRemoteDataStore
import app.ui.interview.details.InterviewDetailsFragment
import com.ab42.ama.R
import com.ab42.ama.ScreenTest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AnswersVideoPlayerTest : ScreenTest() {

    @Test
    fun playerShowsOnePagePerAnswerAndBackReturns() {
        signUp("ada@example.com", "Ada", "Lovelace")
        val interviewId = backend.addInterview("ada@example.com", "Engines", listOf("Why?", "How?", "When?"), featured = true)
        // Three bytes suffice, since only a byte-for-byte round trip is checked.
        val video = File.createTempFile("answer", ".mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking {
            // Ids interviewId + 1 and + 3 are taken as "Why?" and "When?", leaving "How?"
            // unanswered, hence two pages.
            listOf(interviewId + 1, interviewId + 3).forEach {
                get<QuestionsRemoteDataStore>().acceptQuestion(it, interviewId, video.path) {}
            }
        }
        val activity = launch()
        val interviews = activity.findViewById<RecyclerView>(R.id.recyclerViewInterviews)
        waitUntil { interviews.findViewHolderForAdapterPosition(0) != null }
        interviews.row(0).performClick()
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerViewQuestions)?.findViewHolderForAdapterPosition(1) != null }
        activity.findViewById<RecyclerView>(R.id.recyclerViewQuestions).row(1).performClick()

        waitUntil { activity.findViewById<ViewPager2>(R.id.answersVideosViewPager)?.adapter?.itemCount == 2 }
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.answersVideosViewPager).currentItem)
        waitUntil { activity.findViewById<VideoView>(R.id.videoViewAnswer) != null }
        // The shadow records the URI the video view was given without playing it.
        val address = shadowOf(activity.findViewById<VideoView>(R.id.videoViewAnswer)).videoURIString
        assertArrayEquals(video.readBytes(), OkHttpClient().newCall(Request.Builder().url(address).build()).execute().body()!!.bytes())
        activity.click(R.id.backButton)
        waitUntil { activity.currentScreen() is InterviewDetailsFragment }
    }
}
