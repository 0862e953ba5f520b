package com.ab42.ama

import android.widget.TextView
import androidx.navigation.Navigation
import app.di.BACKEND_URL_PROPERTY
import backend.Backend
import com.ab42.ama.ui.MainActivity
import com.squareup.picasso.PicassoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command (README: `mvn -B -ntp -Pstart clean test`), not a test of a job: starts the backend
 * replacement, points the app at it, starts LamaApp and MainActivity and prints the screen shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LamaApp::class)
class StartApp {

    @Test
    fun start() {
        val backend = Backend().start()
        System.setProperty(BACKEND_URL_PROPERTY, backend.url)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val destination = Navigation.findNavController(activity, R.id.navHostFragment).currentDestination!!
        val title = activity.findViewById<TextView>(R.id.toolbarTitle).text
        println("AMA started against ${backend.url}: screen ${activity.resources.getResourceEntryName(destination.id)}, toolbar title \"$title\"")
        backend.stop()
    }
}
