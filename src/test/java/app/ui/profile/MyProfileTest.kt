/*
 * Drives the profile tab of a launched MainActivity against the test backend. After sign-up it
 * expects the full name, the email and an empty state. After an interview is added on the backend
 * and the tab is left and reselected, it expects that interview as the first row. Visiting the
 * pending questions tab fills the local question cache. Logout must then empty that cache, clear
 * the back stack and the stored token, and leave a fresh launch on auth.
 */
package app.ui.profile

import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.auth.AuthFragment
import app.ui.profile.me.MyProfileFragment
import com.ab42.ama.R
import com.ab42.ama.ScreenTest
import com.ab42.ama.data.db.LamaDb
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyProfileTest : ScreenTest() {

    @Test
    fun profileShowsTheUserAndTheirInterviewsAndLogoutSignsOut() {
        signUp("ada@example.com", "Ada", "Lovelace")
        val activity = launch()
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigation.selectedItemId = R.id.myProfileFragment
        waitUntil { activity.findViewById<View>(R.id.emptyState)?.visibility == View.VISIBLE }
        val screen = activity.currentScreen()!!.requireView()
        // Text matching is a case-insensitive substring search, so the name may sit inside a
        // longer text.
        val texts = ArrayList<View>().also { screen.findViewsWithText(it, "Ada Lovelace", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(texts.isNotEmpty())
        // The list is reused, so it is emptied before the email search.
        texts.clear()
        screen.findViewsWithText(texts, "ada@example.com", View.FIND_VIEWS_WITH_TEXT)
        assertTrue(texts.isNotEmpty())

        // The code below takes interviewId + 1 as the id of this interview's one question.
        val interviewId = backend.addInterview("ada@example.com", "Engines", listOf("Why?"))
        bottomNavigation.selectedItemId = R.id.homeFragment
        bottomNavigation.selectedItemId = R.id.myProfileFragment
        waitUntil {
            activity.findViewById<RecyclerView>(R.id.recyclerViewProfileInterviews)?.findViewHolderForAdapterPosition(0) != null
        }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewProfileInterviews)
        assertEquals("Engines", list.row(0).findViewById<TextView>(android.R.id.text1).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyState).visibility)

        // the pending questions tab caches the host's interviews, which logout empties
        val dao = get<LamaDb>().userInterviewsDao()
        bottomNavigation.selectedItemId = R.id.pendingQuestionsFragment
        // The DAO lookup suspends, hence runBlocking inside the polled condition.
        waitUntil("the question cached") { runBlocking { dao.getQuestion(interviewId + 1) } != null }
        activity.click(R.id.buttonLogout)
        waitUntil { activity.currentScreen() is AuthFragment }
        waitUntil("the cache emptied") { runBlocking { dao.getQuestion(interviewId + 1) } == null }
        assertNull(activity.navController().previousBackStackEntry)
        assertNull(get<SharedPreferences>().getString("ACCESS_TOKEN", null))
        assertTrue(launch().currentScreen() is AuthFragment)
    }
}
