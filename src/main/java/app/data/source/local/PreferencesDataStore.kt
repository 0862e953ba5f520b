package app.data.source.local

import android.content.SharedPreferences
import org.koin.java.KoinJavaComponent.get

/**
 * The app's own settings (such as the onboarding flag) in its SharedPreferences.
 */
class PreferencesDataStore(val sharedPreferences: SharedPreferences = get(SharedPreferences::class.java))
