/*
 * Checks that UserRepository keeps the user across instances. Sign-up and sign-in store
 * credentials and the current user, and a new UserRepositoryImpl built from the same Koin
 * dependencies restores them at construction. A wrong password leaves nothing to restore. A second
 * test updates the profile with an avatar and reads it back both from the remote store and as raw
 * bytes from the avatar URL.
 */
package app.data.repository

import app.data.source.remote.UserRemoteDataStore
import app.domain.repository.UserRepository
import app.network.BackendTest
import app.utils.Result
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest : BackendTest() {

    /**
     * A fresh instance holds nothing in memory, so whatever it has right after construction was
     * read back from storage.
     */
    private fun newRepository() = UserRepositoryImpl(koin.get(), koin.get(), koin.get())

    @Test
    fun signUpThenSignInStoresAndRestoresTheUser() = runBlocking {
        val repository = koin.get<UserRepository>()
        assertTrue(repository.signUp("ada@example.com", "secret", "secret") is Result.Success)
        // Only the in-memory values are cleared here. The sign-in that follows must fill them
        // again.
        repository.credentials = null
        repository.currentUser = null

        val user = (repository.signIn("ada@example.com", "secret") as Result.Success).data
        assertEquals("ada@example.com", user.email)
        val restored = newRepository()
        assertNotNull(restored.credentials?.token)
        assertEquals(repository.credentials, restored.credentials)
        assertEquals(user, restored.currentUser)

        // After both fields are cleared and a sign-in with the wrong password fails, a fresh
        // repository restores neither credentials nor a user.
        restored.credentials = null
        restored.currentUser = null
        assertTrue(restored.signIn("ada@example.com", "wrong") is Result.Failure)
        assertNull(newRepository().credentials)
        assertNull(newRepository().currentUser)
    }

    @Test
    fun updatedUserWithAvatarIsReadBack() = runBlocking {
        val repository = signUp("grace@example.com")
        // The avatar bytes include zero and negative values, and the stored copy must match byte
        // for byte.
        val avatar = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 13, 10, 0, -1, 13, 10)
        val updated = (repository.updateUser("Grace", "Hopper", "Admiral", avatar) as Result.Success).data

        val current = (koin.get<UserRemoteDataStore>().currentUser() as Result.Success).data
        assertEquals(updated, current)
        assertEquals("Grace Hopper", current.fullName)
        assertEquals("Admiral", current.about)
        // The avatar URL is fetched with a plain OkHttpClient, so it must be readable without the
        // app's own client.
        val stored = OkHttpClient().newCall(Request.Builder().url(current.avatar!!).build()).execute().body()!!.bytes()
        assertArrayEquals(avatar, stored)
    }
}
