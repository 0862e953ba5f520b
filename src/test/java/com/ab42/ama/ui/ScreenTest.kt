package com.ab42.ama.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.BACKEND_URL_PROPERTY
import app.domain.repository.UserRepository
import backend.Backend
import com.ab42.ama.LamaApp
import com.ab42.ama.R
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runs LamaApp and MainActivity against the backend replacement, as a person would.
 */
@Config(application = LamaApp::class)
abstract class ScreenTest {

    val backend = Backend().start()

    init {
        System.setProperty(BACKEND_URL_PROPERTY, backend.url)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        System.clearProperty(BACKEND_URL_PROPERTY)
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Signs the user up through the app's repository (stored like a sign-in) and names them. */
    fun signUp(email: String, firstName: String, lastName: String) = runBlocking {
        get<UserRepository>().run {
            signUp(email, "secret", "secret")
            updateUser(firstName, lastName, null, null)
        }
    }

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun MainActivity.navController(): NavController = Navigation.findNavController(this, R.id.navHostFragment)

    fun MainActivity.currentScreen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** Runs the main looper until [condition] holds (the backend answers on other threads). */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            assertTrue("timed out, last toast: ${ShadowToast.getTextOfLatestToast()}", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }
}
