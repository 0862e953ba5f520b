/*
 * Checks which screen MainActivity opens at launch and how its shared chrome (toolbar title, app
 * bar, bottom navigation, logout and topics buttons) is set for each destination. Launch goes to
 * auth without stored credentials, and to the name screen with an access token while onboarding is
 * not marked done. Once onboarding is marked done, launch goes home. A table of destinations with
 * their arguments and expected chrome is then navigated in turn on one activity. The main looper
 * is idled after each step so the fragment resumes and the activity updates its views before the
 * checks.
 */
package com.ab42.ama

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.ui.auth.AuthFragment
import app.ui.auth.terms.TermsFragment
import app.ui.notifications.NotificationsFragment
import app.ui.onboarding.name.NameFragment
import com.ab42.ama.ui.MainActivity
import com.ab42.ama.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : ScreenTest() {

    private fun MainActivity.title() = findViewById<TextView>(R.id.toolbarTitle).text.toString()

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    private fun MainActivity.isShown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun withoutStoredCredentialsTheAuthScreenOpensWithoutBottomNavigation() {
        val activity = launch()

        assertTrue(activity.currentScreen() is AuthFragment)
        assertEquals(activity.getString(R.string.title_auth), activity.title())
        assertTrue(activity.isShown(R.id.appbarLayout))
        assertTrue(!activity.isShown(R.id.bottomNavigationView))
    }

    @Test
    fun withStoredCredentialsTheNameScreenOpensUntilOnboardingEndsThenHome() {
        // commit writes synchronously, so the token is stored before launch; onboarding is not yet
        // marked done, which sends the app to the name screen.
        get<SharedPreferences>().edit().putString("ACCESS_TOKEN", "token").commit()
        assertTrue(launch().currentScreen() is NameFragment)

        // With SHOW_ON_BOARDING false and the same token, the next launch starts at home.
        onBoarded()
        val activity = launch()

        assertTrue(activity.currentScreen() is HomeFragment)
        assertEquals(activity.getString(R.string.title_home), activity.title())
        assertTrue(activity.isShown(R.id.bottomNavigationView))
    }

    @Test
    fun eachScreenOpensWithItsChrome() {
        val activity = launch()
        val navController = activity.navController()
        // destination, arguments, title, bottom navigation shown, logout shown
        val chrome = listOf(
            listOf(R.id.loginFragment, null, activity.getString(R.string.title_login), false, false),
            listOf(R.id.registerFragment, null, activity.getString(R.string.title_register), false, false),
            listOf(R.id.forgotPasswordFragment, null, activity.getString(R.string.forgot_password_link), false, false),
            listOf(R.id.termsFragment, null, activity.getString(R.string.sign_register_policies), false, false),
            listOf(R.id.nameFragment, null, activity.getString(R.string.what_is_your_name), false, false),
            listOf(R.id.introductionFragment, null, activity.getString(R.string.introduction), false, false),
            listOf(R.id.pictureFragment, null, activity.getString(R.string.upload_profile_photo), false, false),
            listOf(R.id.homeFragment, null, activity.getString(R.string.title_home), true, false),
            listOf(R.id.interviewDetailsFragment, bundleOf("interviewId" to 1L, "title" to "Ada Lovelace"), "Ada Lovelace", false, false),
            listOf(R.id.askQuestionFragment, bundleOf("interviewId" to 1L), activity.getString(R.string.ask_question), false, false),
            listOf(R.id.topicsFragment, null, activity.getString(R.string.topics), false, false),
            listOf(R.id.pendingQuestionsFragment, null, activity.getString(R.string.title_pending_questions), true, false),
            listOf(R.id.notificationsFragment, null, activity.getString(R.string.title_notifications), true, false),
            listOf(R.id.myProfileFragment, null, activity.getString(R.string.title_my_profile), true, true),
            listOf(R.id.cameraPermissionsFragment, bundleOf("question_title" to "Why?", "question_id" to 2L, "interview_id" to 1L), "", false, false),
            listOf(R.id.answerCameraFragment, bundleOf("question_title" to "Why?", "question_id" to 2L, "interview_id" to 1L), "", false, false),
            listOf(R.id.previewVideoFragment, bundleOf("video_path" to "/video.mp4"), "", false, false),
            listOf(R.id.authFragment, null, activity.getString(R.string.title_auth), false, false)
        )
        // Rows are lists of Any?, so destructuring, which List offers up to five components, gives
        // untyped values that the casts below restore to Int and Bundle?.
        for ((destination, arguments, title, bottomShown, logoutShown) in chrome) {
            navController.navigate(destination as Int, arguments as Bundle?)
            // navigate only schedules the fragment transaction; idling the main looper runs it so
            // the screen is resumed before its chrome is read.
            idle()
            // The entry name, such as "loginFragment", labels each failing assertion.
            val name = activity.resources.getResourceEntryName(destination)
            assertTrue(name, activity.currentScreen()?.isResumed == true)
            // The camera and preview rows expect an empty title, so the previous destination's
            // title must not linger.
            assertEquals(name, title, activity.title())
            assertTrue(name, activity.isShown(R.id.appbarLayout))
            assertEquals(name, bottomShown, activity.isShown(R.id.bottomNavigationView))
            assertEquals(name, logoutShown, activity.isShown(R.id.buttonLogout))
            // The topics button stays hidden on every row, the topics screen included.
            assertTrue(name, !activity.isShown(R.id.buttonTopics))
        }
        // Unlike every row above, the video player hides the app bar as well.
        navController.navigate(R.id.answersVideoPlayerFragment)
        idle()
        assertTrue(!activity.isShown(R.id.appbarLayout))
        assertTrue(!activity.isShown(R.id.bottomNavigationView))
    }

    @Test
    fun notificationsAndTermsOpenWithTheirTitles() {
        val activity = launch()

        activity.navController().navigate(R.id.notificationsFragment)
        idle()
        assertTrue(activity.currentScreen() is NotificationsFragment)
        assertEquals(activity.getString(R.string.title_notifications), activity.title())

        // Terms is pushed on top of notifications, so its title must replace the previous one.
        activity.navController().navigate(R.id.termsFragment)
        idle()
        assertTrue(activity.currentScreen() is TermsFragment)
        assertEquals(activity.getString(R.string.sign_register_policies), activity.title())
    }
}
