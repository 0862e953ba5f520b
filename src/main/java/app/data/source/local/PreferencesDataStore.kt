package app.data.source.local

import android.content.SharedPreferences

/**
 * The app's own settings (such as the onboarding flag) in its SharedPreferences.
 */
class PreferencesDataStore(val sharedPreferences: SharedPreferences)
