/*
 * Writes the token pair and the user profile to SharedPreferences, applying each call's edits
 * together in one edit block.
 */
package app.data.source.local

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ab42.ama.data.network.model.Credentials
import com.ab42.ama.data.network.model.User
import org.koin.java.KoinJavaComponent.get

/**
 * Keeps the signed-in user's credentials and profile under the keys UserRepositoryImpl reads back.
 */
class UserLocalDataStore(val sharedPreferences: SharedPreferences = get(SharedPreferences::class.java)) {

    fun saveCredentials(credentials: Credentials?) = sharedPreferences.edit {
        // A null value removes the key, so saving null credentials clears both tokens.
        putString("ACCESS_TOKEN", credentials?.token)
        putString("REFRESH_TOKEN", credentials?.refreshToken)
    }

    fun saveUser(user: User?) = sharedPreferences.edit {
        // A null user stores id 0 and removes the other string keys.
        putLong("USER_ID", user?.id ?: 0)
        putString("USER_FULL_NAME", user?.fullName)
        putString("USER_FULL_TITLE", user?.fullTitle)
        putString("KEY_USER_EMAIL", user?.email)
        putString("USER_AVATAR", user?.avatar)
        val maxVideoDuration = user?.maxVideoDuration
        // The key is removed when the value is null, because putLong cannot store null.
        if (maxVideoDuration == null) remove("MAX_DURATION_VIDEO") else putLong("MAX_DURATION_VIDEO", maxVideoDuration)
    }
}
