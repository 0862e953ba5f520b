/*
 * Exercises the home screen's interview list and the ask-question flow against the test backend.
 * Twelve featured interviews and one unfeatured interview are set up. The list must load ten at a
 * time, fetch the next page when scrolled near the end and reload from the first page on refresh.
 * Row buttons are checked for the share chooser and the unimplemented like. Other tests open an
 * interview's details, send questions and see a backend refusal leave the user on the ask screen.
 * The last test calls the report use cases directly and reads back what the backend recorded.
 */
package com.ab42.ama.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.domain.upload.GetInterviewUseCase
import app.domain.upload.ReportInterviewUseCase
import app.domain.upload.ReportQuestionUseCase
import app.ui.interview.details.InterviewDetailsFragment
import app.utils.Result
import com.ab42.ama.R
import com.ab42.ama.ScreenTest
import com.ab42.ama.ui.home.HomeFragment
import com.ab42.ama.ui.home.RefreshListener
import com.ab42.ama.ui.interview.ask.AskQuestionFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest : ScreenTest() {

    private fun MainActivity.interviews() = findViewById<RecyclerView>(R.id.recyclerViewInterviews)

    @Test
    fun homeListsFeaturedInterviewsPageByPageAndRefreshesFromTheFirst() {
        signUp("ada@example.com", "Ada", "Lovelace")
        // Twelve featured interviews fill one page of ten and part of a second; the unfeatured one
        // must never show, which the counts of 10 and 12 check.
        val ids = (1..12).map { backend.addInterview("ada@example.com", "Interview $it", featured = true) }
        backend.addInterview("ada@example.com", "Not featured")
        val activity = launch()
        val list = activity.interviews()
        waitUntil { list.adapter!!.itemCount == 10 }
        assertEquals("Interview 1", list.row(0).text(R.id.textViewInterviewTitle))
        assertEquals("Ada Lovelace", list.row(0).text(R.id.textViewInterviewHost))

        // Bringing index 9, the last of page one, into view is expected to load page two.
        list.scrollToPosition(9)
        waitUntil { list.adapter!!.itemCount == 12 }
        list.scrollToPosition(11)
        waitUntil { list.findViewHolderForAdapterPosition(11) != null }
        // Still 12 with the last row shown: reaching the end adds nothing more.
        assertEquals(12, list.adapter!!.itemCount)

        list.scrollToPosition(0)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.row(0).findViewById<View>(R.id.buttonShare).performClick()
        // Robolectric records started intents instead of starting them; share wraps an ACTION_SEND
        // intent in a chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // For an id of 1 the text is backend.url followed by "interviews/1", so the URL is
        // expected to end in a slash.
        assertEquals("${backend.url}interviews/${ids[0]}", share.getStringExtra(Intent.EXTRA_TEXT))
        list.row(0).findViewById<View>(R.id.buttonLike).performClick()
        assertEquals(activity.getString(R.string.not_implemented), ShadowToast.getTextOfLatestToast())

        // The list the refresh puts in is recorded as it arrives: when every row fits on the
        // screen, binding the last one loads the next page straight after.
        val refreshedCounts = mutableListOf<Int>()
        // Registered only now, so only the refresh's updates are seen; only onChanged is
        // overridden, so range notifications go unrecorded.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                refreshedCounts += list.adapter!!.itemCount
            }
        })
        val swipeRefresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshInterviews)
        // Set by hand since onRefresh is called directly, not by a swipe; the wait below needs the
        // screen to clear it when loading ends.
        swipeRefresh.isRefreshing = true
        RefreshListener(activity.currentScreen() as HomeFragment).onRefresh()
        waitUntil { !swipeRefresh.isRefreshing }
        // Ten, not twelve, shows the refresh restarted from the first page.
        assertEquals(10, refreshedCounts.first())
    }

    @Test
    fun openShowsTheDetailsAndAskSendsTheTypedQuestion() {
        signUp("ada@example.com", "Ada", "Lovelace")
        val interviewId = backend.addInterview("ada@example.com", "Engines", listOf("Why?"), featured = true)
        val activity = launch()
        val list = activity.interviews()
        waitUntil { list.adapter!!.itemCount == 1 }

        list.row(0).performClick()
        // The count text appears once the details have loaded; the safe cast keeps the check false
        // while another screen is on top.
        waitUntil { (activity.currentScreen() as? InterviewDetailsFragment)?.view?.shows("1 questions") == true }
        assertEquals("Ada Lovelace", activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        val details = activity.currentScreen()!!.requireView()
        assertTrue(details.shows("Ada Lovelace") && details.shows("Engines"))
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.textViewNoQuestionsYet).visibility)

        activity.click(R.id.floatingButtonAskQuestion)
        waitUntil { activity.currentScreen() is AskQuestionFragment }
        activity.click(R.id.buttonAskQuestion)
        // Checked with no wait, so the empty-question toast must be shown on the click itself.
        assertEquals("The question is empty", ShadowToast.getTextOfLatestToast())
        activity.findViewById<TextInputLayout>(R.id.textInputLayoutAskQuestion).editText!!.setText("How fast?")
        activity.click(R.id.buttonAskQuestion)
        waitUntil { activity.currentScreen() is InterviewDetailsFragment }
        assertEquals("Ada Lovelace", activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // Read back through the app's use case, so the order is the backend's, with the new
        // question after "Why?".
        val questions = runBlocking { (get<GetInterviewUseCase>()(interviewId) as Result.Success).data.questions!! }
        assertEquals(listOf("Why?", "How fast?"), questions.map { it.title })
        waitUntil { activity.currentScreen()!!.requireView().shows("2 questions") }

        // the sent question's screen has left the back stack
        assertEquals(R.id.interviewDetailsFragment, activity.navController().previousBackStackEntry!!.destination.id)

        // asking through a home row's button ends on the details titled with the host's name too
        activity.navController().popBackStack(R.id.homeFragment, false)
        // Not inclusive, so home stays on top; its list is rebuilt, hence the wait for its first
        // holder.
        waitUntil { activity.interviews()?.findViewHolderForAdapterPosition(0) != null }
        activity.interviews().row(0).findViewById<View>(R.id.buttonAsk).performClick()
        waitUntil { activity.currentScreen() is AskQuestionFragment }
        activity.findViewById<TextInputLayout>(R.id.textInputLayoutAskQuestion).editText!!.setText("When?")
        activity.click(R.id.buttonAskQuestion)
        waitUntil { activity.currentScreen() is InterviewDetailsFragment }
        assertEquals("Ada Lovelace", activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun aQuestionTheBackendRefusesShowsItsMessageAndStays() {
        signUp("ada@example.com", "Ada", "Lovelace")
        val activity = launch()
        // No interview 99 exists on the backend, which answers 404.
        activity.navController().navigate(R.id.askQuestionFragment, bundleOf("interviewId" to 99L))
        waitUntil { activity.currentScreen() is AskQuestionFragment }
        activity.findViewById<TextInputLayout>(R.id.textInputLayoutAskQuestion).editText!!.setText("Anyone?")
        activity.click(R.id.buttonAskQuestion)
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Error creating question 404") == true }
        assertTrue(activity.currentScreen() is AskQuestionFragment)
        // The progress indicator must be hidden again after the failure.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressAskQuestion).visibility)
    }

    @Test
    fun oneReportOfEachKindReachesTheBackend() = runBlocking {
        signUp("ada@example.com", "Ada", "Lovelace")
        val interviewId = backend.addInterview("ada@example.com", "Engines", listOf("Why?"))
        assertTrue(get<ReportInterviewUseCase>()(interviewId) is Result.Success)
        // interviewId + 1 is taken as the id of the interview's one question.
        assertTrue(get<ReportQuestionUseCase>()(interviewId + 1) is Result.Success)
        assertTrue(get<ReportQuestionUseCase>()(99) is Result.Failure)
        // Only the two successful reports are recorded, as "<kind> <id>" in call order.
        assertEquals(listOf("interview $interviewId", "question ${interviewId + 1}"), backend.reports)
    }

    private fun View.shows(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}
