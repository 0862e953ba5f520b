/*
 * Wires the app's Koin modules, from HTTP clients and Retrofit APIs through local and remote data
 * stores and repositories to use cases and view models. Two OkHttp builders are registered: one
 * plain and one that adds a bearer token read from UserRepository on each request, and each API
 * picks one of them through provideRetrofit. Singles are created once, on first resolution, and
 * then shared. Factories and view models are rebuilt on each injection. Every get() is resolved by
 * type across all modules, so these modules must be loaded into the same Koin start.
 */
package app.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.ab42.ama.data.db.LamaDb
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.context.ContextHolder
import app.network.api.AuthApi
import app.network.api.IndustryApi
import app.network.api.InterviewApi
import app.network.api.QuestionApi
import app.network.api.UserApi
import app.data.repository.InterviewsRepositoryImpl
import app.data.repository.QuestionsRepositoryImpl
import app.data.repository.TagsRepositoryImpl
import app.data.source.local.UserInterviewsLocalDataStore
import app.data.source.local.LocalDataStore
import app.data.source.local.PreferencesDataStore
import app.data.source.remote.InterviewsRemoteDataStore
import app.domain.repository.InterviewsRepository
import app.domain.repository.QuestionsRepository
import app.domain.repository.TagsRepository
import app.domain.repository.UserRepository
import app.domain.upload.AcceptQuestionUseCase
import app.domain.upload.AnswerUploadScheduler
import app.domain.upload.CreateCustomQuestionUseCase
import app.domain.upload.DeleteQuestionUseCase
import app.domain.upload.GetCurrentUserUseCase
import app.domain.upload.GetFeaturedInterviewsUseCase
import app.domain.upload.GetIndustriesUseCase
import app.domain.upload.GetInterviewUseCase
import app.domain.upload.GetPendingQuestionsUseCase
import app.domain.upload.GetUserInterviewsUseCase
import app.domain.upload.RejectQuestionUseCase
import app.domain.upload.RemoveVideoUseCase
import app.domain.upload.ReportInterviewUseCase
import app.domain.upload.ReportQuestionUseCase
import app.domain.upload.ResetPasswordUseCase
import app.domain.upload.RetryUploadAnswerUseCase
import app.domain.upload.SaveAnswerUseCase
import app.domain.upload.SignInUseCase
import app.domain.upload.SignUpUseCase
import app.domain.upload.AnswerUploadUseCase
import app.domain.upload.InterviewsUseCase
import app.domain.upload.RemoteUseCase
import app.domain.usecase.DisableOnBoardingCheckUseCase
import app.domain.usecase.UpdateUserDataUseCase
import app.log.AppLogger
import app.domain.upload.UpdateUserUseCase
import app.domain.upload.UserContextHolder
import app.domain.upload.UserPreferencesHolder
import app.domain.upload.UserRepositoryHolder
import app.domain.upload.UserRepositoryHolderAlt
import app.ui.NavigationViewModel
import app.selnetia.AnswerViewModel
import app.ui.auth.forgotpassword.ForgotPasswordViewModel
import app.ui.auth.login.LoginViewModel
import app.ui.auth.register.RegisterViewModel
import app.ui.auth.signup.SignUpViewModel
import app.ui.base.AppViewModel
import app.ui.decline.DeclineQuestionViewModel
import app.ui.interview.InterviewViewModel
import com.ab42.ama.ui.home.HomeViewModel
import com.ab42.ama.ui.interview.ask.AskQuestionViewModel
import app.ui.onboarding.OnBoardingViewModel
import app.databinding.switchmap.PendingQuestionsViewModel
import app.ui.profile.PhotoViewModel
import app.ui.profile.me.MyProfileViewModel
import app.ui.profile.settings.SettingsViewModel

val networkModule = module {
    // Registers a Builder rather than a client, so each provideRetrofit call builds its own
    // OkHttpClient from the same shared interceptor setup.
    single(named("default")) { OkHttpClient.Builder().addInterceptor(provideLogging()) }
    single(named("authenticated")) {
        OkHttpClient.Builder().addInterceptor(provideLogging()).addInterceptor { chain ->
            val token = get<UserRepository>().credentials?.token
            chain.proceed(
                if (token == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            )
        }
    }

    // AuthApi is the only API built on the client without the token interceptor, so its calls
    // never carry credentials.
    single<AuthApi> { provideRetrofit(get(named("default"))).create(AuthApi::class.java) }
    // These four APIs share the authenticated builder, but each gets its own built client and
    // Retrofit instance.
    single<UserApi> { provideRetrofit(get(named("authenticated"))).create(UserApi::class.java) }
    single<InterviewApi> { provideRetrofit(get(named("authenticated"))).create(InterviewApi::class.java) }
    single<QuestionApi> { provideRetrofit(get(named("authenticated"))).create(QuestionApi::class.java) }
    single<IndustryApi> { provideRetrofit(get(named("authenticated"))).create(IndustryApi::class.java) }
}

val localModule = module {
    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
    // The one database, built as LamaDb.createDatabase builds it.
    single<LamaDb> { LamaDb.createDatabase(androidContext()) }
    // Each store here is one app-wide instance, so any state it holds is shared by every class
    // that injects it.
    single { LocalDataStore() }
    single { UserInterviewsLocalDataStore() }
    single { PreferencesDataStore() }
}

val remoteModule = module {
    single(definition = UserRemoteDataStoreDefinition)
    single { InterviewsRemoteDataStore() }
    single(definition = QuestionsRemoteDataStoreDefinition)
    single(definition = TagsRemoteDataStoreDefinition)
}

val repositoriesModule = module {
    single<UserRepository>(definition = UserRepositoryDefinition)
    // Both arguments are resolved by type from the modules above when the repository is first
    // requested, not when this module loads.
    single<InterviewsRepository> { InterviewsRepositoryImpl(get(), get()) }
    single<QuestionsRepository> { QuestionsRepositoryImpl(get(), get()) }
    single<TagsRepository> { TagsRepositoryImpl(get()) }
}

/**
 * Factories give every injection point a new instance, so no use case here keeps state between
 * callers.
 */
val useCases = module {
    factory { GetPendingQuestionsUseCase() }
    factory { SignInUseCase() }
    factory { UserRepositoryHolder(get()) }
    factory { AnswerUploadUseCase(get(), get()) }
    factory(definition = UserRepositoryHolderAltDefinition)
    factory(definition = UserContextHolderDefinition)
    factory(definition = UserPreferencesHolderDefinition)
    factory { AnswerUploadScheduler() }
    factory { RetryUploadAnswerUseCase() }
    factory { GetCurrentUserUseCase() }
    factory { GetUserInterviewsUseCase() }
    factory { RejectQuestionUseCase() }
    // androidContext() only resolves if a context was given to Koin at start; otherwise resolving
    // this factory fails.
    factory { SaveAnswerUseCase(androidContext(), get()) }
    factory { GetInterviewUseCase() }
    factory { GetFeaturedInterviewsUseCase() }
    factory { ReportInterviewUseCase() }
    factory { ReportQuestionUseCase() }
    factory { AcceptQuestionUseCase() }
    factory { DeleteQuestionUseCase() }
    factory { CreateCustomQuestionUseCase() }
    factory { GetIndustriesUseCase() }
    factory { SignUpUseCase() }
    factory { ResetPasswordUseCase() }
    factory { UpdateUserUseCase() }
    factory { RemoveVideoUseCase() }
    factory(definition = ContextHolderDefinition)
    factory(definition = CombinedUseCaseDefinition)
    factory(definition = PreferencesUseCaseDefinition)
    factory(definition = QuestionsUseCaseDefinition)
    factory(definition = UserProfileUseCaseDefinition)
    factory(definition = UserUseCaseDefinition)
    factory { InterviewsUseCase() }
    factory { RemoteUseCase() }
    factory { UpdateUserDataUseCase(get(), androidContext()) }
    factory { DisableOnBoardingCheckUseCase(get()) }
}

val viewModelsModule = module {
    // View models are held by their ViewModelStore owner, so one screen gets the same instance
    // back across configuration changes.
    viewModel { NavigationViewModel() }
    viewModel { ForgotPasswordViewModel() }
    viewModel { LoginViewModel() }
    viewModel { RegisterViewModel() }
    viewModel { SignUpViewModel() }
    viewModel { InterviewViewModel() }
    viewModel(definition = InterviewDetailsViewModelDefinition)
    viewModel { HomeViewModel() }
    // The caller must pass the interview id as a parameter when injecting, for example
    // parametersOf(42L); injecting without it fails at resolution.
    viewModel { (interviewId: Long) -> AskQuestionViewModel(interviewId) }
    viewModel { MyProfileViewModel() }
    viewModel { SettingsViewModel() }
    viewModel { PhotoViewModel() }
    // The two get() calls are matched to the constructor's parameter types, so each needs a
    // definition of that exact type in the loaded modules.
    viewModel { PendingQuestionsViewModel(get(), get()) }
    viewModel { DeclineQuestionViewModel() }
    viewModel { AnswerViewModel(get(), get(), get()) }
    viewModel { AppViewModel() }
    viewModel { OnBoardingViewModel(get(), get()) }
    viewModel(definition = CompositeViewModelDefinition)
    viewModel(definition = RemoteSourceDefinition)
}

/** The system property that points the app at another backend (a test's or the start command's). */
const val BACKEND_URL_PROPERTY = "backend.url"

/**
 * BASIC logs only request and response lines with status and timing, so headers such as the bearer
 * token do not reach AppLogger.
 */
private fun provideLogging() = HttpLoggingInterceptor { AppLogger.info(it) }.setLevel(HttpLoggingInterceptor.Level.BASIC)

// Retrofit instance for the backend, parsing JSON with Moshi
internal fun provideRetrofit(okHttpClient: OkHttpClient.Builder): Retrofit {
    // A new Moshi is built per call, so each of the five APIs gets its own instance with only the
    // built-in adapters.
    val moshi = Moshi.Builder().build()

    return Retrofit.Builder()
        .baseUrl("https://backend.example/")
        .apply { System.getProperty(BACKEND_URL_PROPERTY)?.let { baseUrl(it) } }
        .client(okHttpClient.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
