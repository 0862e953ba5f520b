package app.databinding

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.BACKEND_URL_PROPERTY
import app.domain.repository.UserRepository
import backend.Backend
import com.ab42.ama.LamaApp
import com.ab42.ama.R
import com.ab42.ama.ui.MainActivity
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
import java.util.concurrent.Executors

/**
 * LamaApp and MainActivity against the backend replacement, signed in as the host, with a
 * WorkManager of this test's own (WorkManager keeps its instance in static state); a tall screen shows every row.
 */
@Config(application = LamaApp::class, qualifiers = "h2000dp")
abstract class ScreenTest {
    val backend = Backend().start()
    val host = "host@example.com"
    lateinit var activity: MainActivity

    init {
        System.setProperty(BACKEND_URL_PROPERTY, backend.url)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val context = RuntimeEnvironment.getApplication()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), true))
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    fun signIn() = runBlocking { get<UserRepository>().signUp(host, "secret", "secret") }

    fun openPendingQuestions() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        network(validated = false)
        navController().navigate(R.id.pendingQuestionsFragment)
        idle()
    }

    /** WorkManager runs work that needs a connection only on a validated network. */
    fun network(validated: Boolean) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }

    fun navController() = Navigation.findNavController(activity, R.id.navHostFragment)

    fun destination() = navController().currentDestination?.id

    fun fragment() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    fun screen(): View = fragment().requireView()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(what, condition())
    }

    fun rows(): List<View> = activity.findViewById<RecyclerView?>(R.id.recyclerViewUserInterviews)?.children().orEmpty()
        .flatMap { (it as RecyclerView).children() }

    fun View.text(id: Int): String = findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    /** The pending-question rows shown, each as "title: upload status" (status only when shown). */
    fun rowTexts() = rows().map { it.text(R.id.textViewQuestionTitle) + ": " + it.text(R.id.textViewUploadStatus) }

    fun row(title: String) = rows().first { it.text(R.id.textViewQuestionTitle) == title }

    private fun RecyclerView.children() = (0 until childCount).map { getChildAt(it) }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty(BACKEND_URL_PROPERTY)
    }
}
