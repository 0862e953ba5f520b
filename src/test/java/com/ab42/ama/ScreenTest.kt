/*
 * Base for the screen tests. Each instance starts its own backend, publishes its URL through a
 * system property and installs a WorkManager delegate; subclasses then launch MainActivity through
 * Robolectric and drive it through the helpers. Helpers fetch objects from the Koin container the
 * app started, sign users up through the app's repository and fake network validation. They also
 * find the screen on top of the nav host and read rows of the nested pending-questions list.
 * waitUntil steps the paused main looper until a condition holds, and teardown stops Koin and the
 * backend and clears the property.
 */
package com.ab42.ama

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.BACKEND_URL_PROPERTY
import app.domain.repository.UserRepository
import backend.Backend
import com.ab42.ama.ui.MainActivity
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.Executors

/**
 * Runs LamaApp and MainActivity against the backend replacement on 127.0.0.1, as a person would, with a
 * WorkManager of this test's own (WorkManager keeps its instance in static state).
 */
@Config(application = LamaApp::class)
abstract class ScreenTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh backend.
     */
    val backend = Backend().start()
    val host = "host@example.com"
    lateinit var activity: MainActivity

    init {
        System.setProperty(BACKEND_URL_PROPERTY, backend.url)
        // Installed from the manifest on a device; Robolectric leaves providers to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val context = RuntimeEnvironment.getApplication()
        // setDelegate replaces the static instance WorkManager hands out; the last argument
        // selects WorkManager's in-memory test database.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), true))
    }

    @After
    fun tearDown() {
        // Koin refuses a second start while one is running, so the next test's app can start it
        // only after this.
        stopKoin()
        backend.stop()
        System.clearProperty(BACKEND_URL_PROPERTY)
    }

    /**
     * Throws if Koin is not started or has no definition for T.
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    val preferences get() = get<SharedPreferences>()

    /** Signs the host up through the app's repository (stored like a sign-in), onboarding done. */
    fun signIn() = runBlocking { get<UserRepository>().signUp(host, "secret", "secret") }.also { onBoarded() }

    /** Signs the user up through the app's repository (stored like a sign-in) and names them, onboarding done. */
    fun signUp(email: String, firstName: String, lastName: String) = runBlocking {
        get<UserRepository>().run {
            signUp(email, "secret", "secret")
            updateUser(firstName, lastName, null, null)
        }
    }.also { onBoarded() }

    /**
     * commit writes synchronously, so the flag is stored before the next launch reads it.
     */
    fun onBoarded() = preferences.edit().putBoolean("SHOW_ON_BOARDING", false).commit()

    /**
     * setup creates, starts, resumes and makes the activity visible; it is also kept in activity
     * for helpers that take none.
     */
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it }

    fun openPendingQuestions() {
        launch()
        // Reported unvalidated, so work that needs a connection waits rather than running.
        network(validated = false)
        activity.navController().navigate(R.id.pendingQuestionsFragment)
        idle()
    }

    /** WorkManager runs work that needs a connection only on a validated network. */
    fun network(validated: Boolean) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Setting the capabilities on the shadow notifies no one, so each registered callback is
        // told directly.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }

    fun MainActivity.navController(): NavController = Navigation.findNavController(this, R.id.navHostFragment)

    fun MainActivity.currentScreen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    fun destination() = activity.navController().currentDestination?.id

    fun screen(): View = activity.currentScreen()!!.requireView()

    fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    fun tap(id: Int) {
        activity.click(id)
        idle()
    }

    fun type(layoutId: Int, text: String) = activity.findViewById<TextInputLayout>(layoutId).editText!!.setText(text)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds (the backend answers on other threads). */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        // Fifteen seconds of wall-clock time; each round advances the looper clock 100 ms, running
        // tasks due by then, and sleeps 10 ms so background threads can deliver.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            assertTrue("timed out waiting for $what, last toast: ${ShadowToast.getTextOfLatestToast()}", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /**
     * Only laid-out rows have a holder, so an off-screen position throws here; callers wait for it
     * first.
     */
    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * That list's children are RecyclerViews themselves; their attached children are flattened in
     * order, and a missing list gives none.
     */
    fun rows(): List<View> = activity.findViewById<RecyclerView?>(R.id.recyclerViewUserInterviews)?.children().orEmpty()
        .flatMap { (it as RecyclerView).children() }

    /**
     * A hidden text reads as empty, so a row with its status hidden gives "Title: ".
     */
    fun View.text(id: Int): String = findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    /** The pending-question rows shown, each as "title: upload status" (status only when shown). */
    fun rowTexts() = rows().map { it.text(R.id.textViewQuestionTitle) + ": " + it.text(R.id.textViewUploadStatus) }

    /**
     * Throws NoSuchElementException when no attached row has that title.
     */
    fun row(title: String) = rows().first { it.text(R.id.textViewQuestionTitle) == title }

    private fun RecyclerView.children() = (0 until childCount).map { getChildAt(it) }
}
