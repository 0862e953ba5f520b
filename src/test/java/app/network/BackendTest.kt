/*
 * Gives each test class a fresh test backend and the app's Koin graph, without the view models,
 * pointed at that backend through a system property. Both are created when the test instance is
 * built, and the stop method tears them down in reverse. signUp registers an account through the
 * repository and returns it, so tests can act as that user.
 */
package app.network

import app.di.BACKEND_URL_PROPERTY
import app.di.localModule
import app.di.networkModule
import app.di.remoteModule
import app.di.repositoriesModule
import app.di.useCases
import app.domain.repository.UserRepository
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/**
 * Starts the backend replacement and the app's Koin graph pointed at it.
 */
abstract class BackendTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own backend.
     */
    val backend = Backend().start()

    val koin = run {
        System.setProperty(BACKEND_URL_PROPERTY, backend.url)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, localModule, remoteModule, repositoriesModule, useCases)
        }.koin
    }

    /**
     * Every account created this way uses the password "secret".
     */
    fun signUp(email: String) = koin.get<UserRepository>().also { runBlocking { it.signUp(email, "secret", "secret") } }

    @After
    fun stop() {
        // Koin is stopped before the backend it points at, and the property is cleared last.
        stopKoin()
        backend.stop()
        System.clearProperty(BACKEND_URL_PROPERTY)
    }
}
