/*
 * Sets up process-wide logging, crash reporting and dependency injection when the application
 * starts, and supplies the configuration WorkManager asks for. Timber always gets a tree that
 * forwards higher-priority messages to Crashlytics. Debug builds also get a console tree, while
 * other builds start Fabric with Crashlytics. Koin is then started with six modules.
 */
package com.ab42.ama

import android.app.Application
import android.util.Log
import androidx.work.Configuration

import com.ab42.ama.di.localModule
import com.ab42.ama.di.networkModule
import com.ab42.ama.di.remoteModule
import com.ab42.ama.di.repositoriesModule
import com.ab42.ama.di.useCases
import com.ab42.ama.di.viewModelsModule
import com.ab42.ama.logging.KoinLogger

import com.crashlytics.android.Crashlytics

import io.fabric.sdk.android.Fabric

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import timber.log.Timber

class LamaApp : Application(), Configuration.Provider {

  override fun onCreate() {
    super.onCreate()

    // Planted before the build-type branch, so forwarding to Crashlytics does not depend on
    // BuildConfig.DEBUG.
    Timber.plant(CrashReportingTree())

    if (BuildConfig.DEBUG) {
      Timber.plant(Timber.DebugTree())
    } else {
      Fabric.with(this, Crashlytics())
    }

    val modules = listOf(
      networkModule,
      repositoriesModule,
      localModule,
      remoteModule,
      useCases,
      viewModelsModule
    )

    // Start Koin with the Android context and the app modules above
    startKoin {
      logger(KoinLogger("Koin"))
      androidContext(this@LamaApp)
      modules(modules)
    }
  }

  // WorkManager starts on first use with this configuration (its manifest initializer is not merged here).
  override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

  class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
      // Verbose (2) and debug (3) messages are dropped, so for example an info (4) or warning (5)
      // message goes on to Crashlytics.
      if (priority == Log.VERBOSE || priority == Log.DEBUG) {
        return
      }
      Crashlytics.log(priority, tag, message)
      // The message is logged first, and only then is any attached throwable recorded as an
      // exception.
      t?.let {
        Crashlytics.logException(t)
      }
    }
  }
}
