package com.ab42.ama.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.domain.repository.UserRepository
import app.navigation.ToolbarDestinationListener
import com.ab42.ama.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.android.ext.android.inject

/**
 * Hosts the navigation graph under the app bar and above the bottom navigation. The graph starts
 * on home when the user repository holds credentials, else on the auth screen.
 */
class MainActivity : AppCompatActivity() {

    private val userRepository: UserRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val navController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener(ToolbarDestinationListener(this))
        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        graph.startDestination = if (userRepository.credentials != null) R.id.homeFragment else R.id.authFragment
        navController.graph = graph
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).setupWithNavController(navController)

        // Logout forgets the credentials and the user and starts over on the auth screen.
        findViewById<View>(R.id.buttonLogout).setOnClickListener {
            userRepository.credentials = null
            userRepository.currentUser = null
            navController.navigate(R.id.authFragment, null, NavOptions.Builder().setPopUpTo(graph.id, true).build())
        }
        findViewById<View>(R.id.buttonTopics).setOnClickListener { navController.navigate(R.id.topicsFragment) }
    }
}
