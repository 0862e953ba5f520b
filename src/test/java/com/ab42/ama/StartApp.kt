package com.ab42.ama

import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README: `mvn -B -ntp -Pstart clean test`), not a test of a job: starts the backend
 * replacement, points the app at it, starts LamaApp and MainActivity and prints the screen shown.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : ScreenTest() {

    @Test
    fun start() {
        val activity = launch()
        // Fails with a null error instead of printing if no destination is shown yet.
        val destination = activity.navController().currentDestination!!
        val title = activity.findViewById<TextView>(R.id.toolbarTitle).text
        // Prints the destination's resource entry name.
        println("AMA started against ${backend.url}: screen ${activity.resources.getResourceEntryName(destination.id)}, toolbar title \"$title\"")
    }
}
