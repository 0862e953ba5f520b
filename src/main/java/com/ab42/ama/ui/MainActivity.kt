package com.ab42.ama.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.data.source.local.UserInterviewsLocalDataStore
import app.domain.repository.UserRepository
import app.navigation.ToolbarDestinationListener
import com.ab42.ama.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Hosts the navigation graph under the app bar and above the bottom navigation. The graph starts
 * on the auth screen without credentials, on the name screen while onboarding has not been
 * finished (SHOW_ON_BOARDING, true until onboarding writes false), else on home.
 */
class MainActivity : AppCompatActivity() {

    private val userRepository: UserRepository by inject()
    private val preferences: SharedPreferences by inject()
    private val userInterviewsLocalDataStore: UserInterviewsLocalDataStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val navController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // Added before the graph is set, so the listener also sees the first destination.
        navController.addOnDestinationChangedListener(ToolbarDestinationListener(this))
        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        // Chosen before the graph is assigned, because assigning it opens the start destination.
        // Missing credentials win over onboarding.
        graph.startDestination = when {
            userRepository.credentials == null -> R.id.authFragment
            preferences.getBoolean("SHOW_ON_BOARDING", true) -> R.id.nameFragment
            else -> R.id.homeFragment
        }
        navController.graph = graph
        // Set up after the graph exists, so its items can match the graph's destinations.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).setupWithNavController(navController)

        // Logout forgets the credentials, the user and the cached interviews and starts over on the
        // auth screen.
        findViewById<View>(R.id.buttonLogout).setOnClickListener {
            userRepository.credentials = null
            userRepository.currentUser = null
            // Clearing runs asynchronously; the navigation below does not wait for it.
            lifecycleScope.launch { userInterviewsLocalDataStore.clear() }
            // Popping up to the graph itself, inclusive, empties the back stack, so back leaves
            // the app.
            navController.navigate(R.id.authFragment, null, NavOptions.Builder().setPopUpTo(graph.id, true).build())
        }
        findViewById<View>(R.id.buttonTopics).setOnClickListener { navController.navigate(R.id.topicsFragment) }
    }
}
