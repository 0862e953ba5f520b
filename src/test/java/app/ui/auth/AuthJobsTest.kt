/*
 * Walks the sign-in, sign-up, password-reset and social-login screens against the test backend.
 * Each test taps and types through the UI, then waits for a toast or a screen change, because the
 * auth calls finish off the main thread. Success is checked through stored preferences, the
 * repository's current user, or the token the backend recorded. Accounts are seeded straight
 * through the remote store, so the app starts with nothing stored for them.
 */
package app.ui.auth

import app.data.source.remote.UserRemoteDataStore
import app.domain.repository.UserRepository
import app.ui.auth.forgotpassword.ForgotPasswordFragment
import app.ui.auth.login.LoginFragment
import app.ui.auth.terms.TermsFragment
import app.ui.onboarding.name.NameFragment
import app.utils.Result
import com.ab42.ama.R
import com.ab42.ama.ScreenTest
import com.ab42.ama.ui.home.HomeFragment
import facebook.FacebookSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthJobsTest : ScreenTest() {

    /**
     * Signing up through the remote store leaves no token in preferences, so any token found later
     * came from the UI sign-in.
     */
    private fun seedUser(email: String) = runBlocking {
        get<UserRemoteDataStore>().signUp(email, "secret", "secret")
    }

    @Test
    fun signInShowsAWrongPasswordThenOpensHomeAndStoresTheCredentials() {
        launch()
        seedUser("ann@example.com")
        tap(R.id.textViewLogin)
        assertTrue(activity.currentScreen() is LoginFragment)

        type(R.id.textInputLayoutEmail, "ann@example.com")
        type(R.id.textInputLayoutPassword, "wrong")
        tap(R.id.buttonLogin)
        // The failure toast arrives asynchronously, so the test waits for it before reading its
        // text.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Failed to sign in", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.currentScreen() is LoginFragment)
        // A failed sign-in stores no access token and stays on the login screen.
        assertNull(preferences.getString("ACCESS_TOKEN", null))

        type(R.id.textInputLayoutPassword, "secret")
        tap(R.id.buttonLogin)
        waitUntil { activity.currentScreen() is HomeFragment }
        // A successful sign-in stores both the access token and the email.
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

        waitUntil { activity.currentScreen() is NameFragment }
        // Sign-up sets the repository's current user before the name screen is shown.
        assertEquals("bob@example.com", get<UserRepository>().currentUser?.email)
    }

    @Test
    fun resetSendsTheTypedEmailWhoseMagicTokenSignsIn() {
        launch()
        seedUser("cid@example.com")
        tap(R.id.textViewLogin)
        tap(R.id.textViewForgotPassword)
        assertTrue(activity.currentScreen() is ForgotPasswordFragment)

        type(R.id.textInputLayoutEmail, "cid@example.com")
        tap(R.id.buttonPasswordReset)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.password_reset_sent), ShadowToast.getTextOfLatestToast())

        // The backend records the magic token for the typed address, and signing in with that
        // token yields the same account.
        val token = backend.magicTokenSentTo("cid@example.com")!!
        val user = runBlocking { get<UserRepository>().signInWithMagicToken(token) }
        assertEquals("cid@example.com", (user as Result.Success).data.email)

        // With the backend stopped, a second reset attempt from the same screen ends in the error
        // toast.
        backend.stop()
        tap(R.id.buttonPasswordReset)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Error resetting password" }
    }

    @Test
    fun authScreenOpensTermsSignsInWithAFacebookTokenOnlyWhenHandedOne() {
        launch()
        tap(R.id.buttonLinkedIn)
        // LinkedIn only shows the not-implemented toast.
        assertEquals(activity.getString(R.string.not_implemented), ShadowToast.getTextOfLatestToast())
        tap(R.id.textViewTerms)
        assertTrue(activity.currentScreen() is TermsFragment)
        activity.onBackPressed()
        idle()

        // Without a handed-over token, Facebook sign-in stays on the auth screen and stores
        // nothing.
        tap(R.id.buttonFacebook)
        assertTrue(activity.currentScreen() is AuthFragment)
        assertNull(preferences.getString("ACCESS_TOKEN", null))

        // The backend maps this token to an email, and the sign-in stub then hands the token over,
        // so the next tap signs in as that user.
        backend.addFacebookToken("fb-token", "dee@example.com")
        FacebookSignIn.handToken("fb-token")
        tap(R.id.buttonFacebook)
        waitUntil { activity.currentScreen() is HomeFragment }
        assertEquals("dee@example.com", preferences.getString("KEY_USER_EMAIL", null))
    }
}
