package com.ab42.ama.logging

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.logger.MESSAGE
import timber.log.Timber

/**
 * Koin logger that writes Koin's errors through Timber under the given tag. Koin 3.1 times its work
 * at the info and debug levels with a kotlin.time API that Kotlin 1.9+ no longer has, so those
 * levels stay off.
 */
class KoinLogger(private val tag: String) : Logger(Level.ERROR) {

    override fun log(level: Level, msg: MESSAGE) {
        val priority = when (level) {
            Level.DEBUG -> Log.DEBUG
            Level.INFO -> Log.INFO
            Level.ERROR -> Log.ERROR
            // NONE carries no message; the other levels map to Log priorities for Timber.
            Level.NONE -> return
        }
        Timber.tag(tag).log(priority, msg)
    }
}
