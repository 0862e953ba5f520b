package app.ui.auth

import android.content.SharedPreferences
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.data.source.remote.UserRemoteDataStore
import app.di.BACKEND_URL_PROPERTY
import app.domain.repository.UserRepository
import app.ui.auth.forgotpassword.ForgotPasswordFragment
import app.ui.auth.login.LoginFragment
import app.ui.auth.terms.TermsFragment
import app.ui.onboarding.name.NameFragment
import app.utils.Result
import backend.Backend
import com.ab42.ama.LamaApp
import com.ab42.ama.R
import com.ab42.ama.ui.MainActivity
import com.ab42.ama.ui.home.HomeFragment
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.PicassoProvider
import facebook.FacebookSignIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Opens the app with the backend replacement on 127.0.0.1; screen helpers for typing, tapping and waiting. */
abstract class ScreenTest {

    val backend = Backend().start()

    init {
        System.setProperty(BACKEND_URL_PROPERTY, backend.url)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    lateinit var activity: MainActivity

    val preferences get() = GlobalContext.get().get<SharedPreferences>()

    fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun screen(): Fragment? = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    fun type(layoutId: Int, text: String) = activity.findViewById<TextInputLayout>(layoutId).editText!!.setText(text)

    fun tap(id: Int) {
        activity.findViewById<TextView>(id).performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds (the backend answers on other threads). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            idle()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        System.clearProperty(BACKEND_URL_PROPERTY)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = LamaApp::class)
class AuthJobsTest : ScreenTest() {

    private fun seedUser(email: String) = runBlocking {
        GlobalContext.get().get<UserRemoteDataStore>().signUp(email, "secret", "secret")
    }

    @Test
    fun signInShowsAWrongPasswordThenOpensHomeAndStoresTheCredentials() {
        launch()
        seedUser("ann@example.com")
        tap(R.id.textViewLogin)
        assertTrue(screen() is LoginFragment)

        type(R.id.textInputLayoutEmail, "ann@example.com")
        type(R.id.textInputLayoutPassword, "wrong")
        tap(R.id.buttonLogin)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Failed to sign in", ShadowToast.getTextOfLatestToast())
        assertTrue(screen() is LoginFragment)
        assertNull(preferences.getString("ACCESS_TOKEN", null))

        type(R.id.textInputLayoutPassword, "secret")
        tap(R.id.buttonLogin)
        waitUntil { screen() is HomeFragment }
        assertNotNull(preferences.getString("ACCESS_TOKEN", null))
        assertEquals("ann@example.com", preferences.getString("KEY_USER_EMAIL", null))
    }

    @Test
    fun signUpOpensTheNameScreen() {
        launch()
        tap(R.id.buttonRegister)
        type(R.id.textInputLayoutEmail, "bob@example.com")
        type(R.id.textInputLayoutPassword, "secret")
        tap(R.id.buttonRegister)

        waitUntil { screen() is NameFragment }
        assertEquals("bob@example.com", GlobalContext.get().get<UserRepository>().currentUser?.email)
    }

    @Test
    fun resetSendsTheTypedEmailWhoseMagicTokenSignsIn() {
        launch()
        seedUser("cid@example.com")
        tap(R.id.textViewLogin)
        tap(R.id.textViewForgotPassword)
        assertTrue(screen() is ForgotPasswordFragment)

        type(R.id.textInputLayoutEmail, "cid@example.com")
        tap(R.id.buttonPasswordReset)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.password_reset_sent), ShadowToast.getTextOfLatestToast())

        val token = backend.magicTokenSentTo("cid@example.com")!!
        val user = runBlocking { GlobalContext.get().get<UserRepository>().signInWithMagicToken(token) }
        assertEquals("cid@example.com", (user as Result.Success).data.email)
    }

    @Test
    fun authScreenOpensTermsSignsInWithAFacebookTokenOnlyWhenHandedOne() {
        launch()
        tap(R.id.buttonLinkedIn)
        assertEquals(activity.getString(R.string.not_implemented), ShadowToast.getTextOfLatestToast())
        tap(R.id.textViewTerms)
        assertTrue(screen() is TermsFragment)
        activity.onBackPressed()
        idle()

        tap(R.id.buttonFacebook)
        assertTrue(screen() is AuthFragment)
        assertNull(preferences.getString("ACCESS_TOKEN", null))

        backend.addFacebookToken("fb-token", "dee@example.com")
        FacebookSignIn.handToken("fb-token")
        tap(R.id.buttonFacebook)
        waitUntil { screen() is HomeFragment }
        assertEquals("dee@example.com", preferences.getString("KEY_USER_EMAIL", null))
    }
}
