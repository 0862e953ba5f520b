/*
 * Drives onboarding from the name screen through the biography and the picture to home, then
 * checks what reached the backend and preferences. Continue is enabled only once both names are
 * filled, and on the biography step its label reads Skip until the text has real content. The
 * picture is picked through a content intent, which Robolectric answers with a registered stream.
 * A second test saves from the view model with no last name and reads the posted failure.
 */
package app.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.navigation.findNavController
import app.data.source.remote.UserRemoteDataStore
import app.domain.repository.UserRepository
import app.ui.onboarding.picture.PictureFragment
import app.utils.Result
import com.ab42.ama.R
import com.ab42.ama.ScreenTest
import com.ab42.ama.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class OnBoardingJobsTest : ScreenTest() {

    private fun continueLabel() = activity.findViewById<TextView>(R.id.buttonContinue).text.toString()

    @Test
    fun namesBiographyAndPictureAreSavedThenHomeOpens() {
        launch()
        runBlocking { get<UserRepository>().signUp("eve@example.com", "secret", "secret") }
        // The account is created outside the UI, so the test navigates to the name screen
        // directly.
        activity.findNavController(R.id.navHostFragment).navigate(R.id.nameFragment)
        idle()
        type(R.id.textInputLayoutFirstName, "Eve")
        // Continue stays disabled until both first and last name are filled.
        assertFalse(activity.findViewById<TextView>(R.id.buttonContinue).isEnabled)
        type(R.id.textInputLayoutLastName, "Adams")
        assertTrue(activity.findViewById<TextView>(R.id.buttonContinue).isEnabled)
        tap(R.id.buttonContinue)

        assertEquals(activity.getString(R.string.skip), continueLabel())
        // Each call replaces the text. A biography of only a space still counts as empty, so the
        // label goes back to Skip.
        type(R.id.textInputLayoutBiography, "Pilot")
        type(R.id.textInputLayoutBiography, " ")
        assertEquals(activity.getString(R.string.skip), continueLabel())
        type(R.id.textInputLayoutBiography, "Pilot")
        assertEquals(activity.getString(R.string.continue_text), continueLabel())
        tap(R.id.buttonContinue)
        assertTrue(activity.currentScreen() is PictureFragment)

        val picture = Uri.parse("content://photos/eve.png")
        val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 13, 10, 0, -1)
        // Reads of this URI return the given bytes, so the uploaded avatar can be compared byte
        // for byte.
        shadowOf(activity.application.contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(bytes) }
        tap(R.id.textViewAddPhoto)
        // Picking a photo launches ACTION_GET_CONTENT for any image type, and the result is
        // delivered below as if the user had chosen the URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        idle()
        tap(R.id.buttonContinue)

        waitUntil { activity.currentScreen() is HomeFragment }
        // Finishing onboarding clears the SHOW_ON_BOARDING flag.
        assertFalse(preferences.getBoolean("SHOW_ON_BOARDING", true))
        val user = runBlocking { (get<UserRemoteDataStore>().currentUser() as Result.Success).data }
        assertEquals(listOf("Eve", "Adams", "Pilot"), listOf(user.firstName, user.lastName, user.about))
        val avatar = OkHttpClient().newCall(Request.Builder().url(user.avatar!!).build()).execute().body()!!.bytes()
        assertArrayEquals(bytes, avatar)

        // The next account to sign up in this activity starts from empty fields.
        activity.findNavController(R.id.navHostFragment).navigate(R.id.nameFragment)
        idle()
        // Continue is disabled again, because the name fields are empty.
        assertFalse(activity.findViewById<TextView>(R.id.buttonContinue).isEnabled)
    }

    @Test
    fun saveWithoutALastNamePostsAFailure() {
        val viewModel = get<OnBoardingViewModel>()
        viewModel.firstName.value = "Eve"
        viewModel.save()
        idle()

        // With no last name, save posts a Failure with this message instead of calling the
        // backend.
        val failure = viewModel.updateUserState.value!!.value as Result.Failure
        assertEquals("Some of the values are null", failure.exception.message)
    }
}
