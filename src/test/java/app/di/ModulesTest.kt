package app.di

import app.data.repository.UserRepositoryImpl
import app.domain.repository.UserRepository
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

    @After
    fun stop() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionIsBuiltFromTheGraph() {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, localModule, remoteModule, repositoriesModule, useCases, viewModelsModule)
        }.koin
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 60)
        definitions.forEach { koin.get<Any>(it.primaryType, it.qualifier) { parametersOf(7L) } }
        assertTrue(koin.get<UserRepository>() is UserRepositoryImpl)
    }
}
