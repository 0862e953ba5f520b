/*
 * Starts the full Koin graph, including the view models, against a running test backend and
 * resolves every registered definition once. A definition that cannot be built from the graph
 * fails the test. The backend URL is published as a system property before startKoin and cleared
 * after each test.
 */
package app.di

import app.data.repository.UserRepositoryImpl
import app.domain.repository.UserRepository
import backend.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModulesTest {

    /**
     * The URL is set when the test instance is created, before the graph starts, so that the graph
     * sees it.
     */
    private val backend = Backend().start().also { System.setProperty(BACKEND_URL_PROPERTY, it.url) }

    @After
    fun stop() {
        // Koin's context is global, so it is stopped before the next test starts its own.
        stopKoin()
        backend.stop()
        System.clearProperty(BACKEND_URL_PROPERTY)
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionIsBuiltFromTheGraph() {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, localModule, remoteModule, repositoriesModule, useCases, viewModelsModule)
        }.koin
        // A count above 60 guards against a registry that came out nearly empty.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 60)
        // Each definition is passed a Long parameter of 7, so that definitions which take one can
        // be built.
        definitions.forEach { koin.get<Any>(it.primaryType, it.qualifier) { parametersOf(7L) } }
        assertTrue(koin.get<UserRepository>() is UserRepositoryImpl)
    }
}
