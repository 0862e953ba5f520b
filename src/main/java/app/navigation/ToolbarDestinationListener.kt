/*
 * Keeps the activity's shared chrome in step with navigation. After each destination change the
 * NavController reports, onDestinationChanged picks a branch by destination id and sets the app
 * bar and bottom navigation visibility, the toolbar title and the visibility of the topics and
 * logout buttons. The listener holds only the activity reference and looks each view up again on
 * every call, so it keeps no view state of its own. Each branch writes its views outright instead
 * of relying on what the previous destination left, which is why the same lines repeat from branch
 * to branch. A destination with no branch changes nothing, so the views stay as the last matched
 * branch left them.
 */
package app.navigation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.databinding.adapters.TextViewBindingAdapter
import com.ab42.ama.R
import com.ab42.ama.ui.MainActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import app.databinding.ViewIds

/**
 * Shows or hides the app bar, bottom navigation and toolbar buttons and sets the
 * toolbar title for each navigation destination.
 */
class ToolbarDestinationListener(
    private val activity: MainActivity
) : NavController.OnDestinationChangedListener {
    /**
     * Called by the NavController with the new destination and its arguments. Only destination.id
     * is read, plus the arguments bundle for the interview details screen. Each findViewById
     * result is used without a null check, so the activity's current layout must contain every
     * ViewIds id used here.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The app bar is hidden only for the video player. The bottom navigation is shown only for
        // home, my profile, notifications and pending questions. Every branch sets the topics
        // button to GONE, and only my profile shows the logout button. An id not listed here
        // matches no branch and has no effect.
        when (destination.id) {
            R.id.answerCameraFragment -> {
                // The app bar stays visible on the camera screen even though its title is blanked
                // just below.
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE

                // The camera, camera permissions and preview branches write an empty string, so
                // the previous destination's title does not remain under a visible app bar.
                activity.findViewById<TextView>(ViewIds.toolbarTitle).text = ""
                
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            // The whole app bar is hidden here, so the title is left as it was. Every other branch
            // that shows the app bar writes its own title, so the stale text is never seen.
            R.id.answersVideoPlayerFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.GONE

                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            R.id.askQuestionFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE

                // The title goes through setText here, while the camera and preview branches assign
                // text directly. A change to one style should be checked against the other.
                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.ask_question)
                )

                // Ask question hides the bottom navigation and both buttons, like the sign-in
                // screens, so only its title differs from theirs.
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            // Auth, login, register, forgot password, terms, topics, introduction, name and
            // picture all share one layout: app bar shown, bottom navigation hidden and both
            // buttons hidden. They differ only in the title string resource.
            R.id.authFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.title_auth)
                )

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            R.id.cameraPermissionsFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE

                activity.findViewById<TextView>(ViewIds.toolbarTitle).text = ""

                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            R.id.forgotPasswordFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.forgot_password_link)
                )

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            // Home is one of the four destinations that show the bottom navigation. Leaving it for
            // a screen without that bar relies on that screen's branch setting it back to GONE.
            R.id.homeFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.VISIBLE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.title_home)
                )

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            R.id.interviewDetailsFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                // The title comes from the navigation arguments under the key "title", and a null
                // bundle or a missing key gives an empty title through the elvis fallback.
                // Example: arguments with title = "Backend interview" show that text, while
                // navigating here with no arguments leaves the toolbar blank.
                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    arguments?.getString("title") ?: ""
                )

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            R.id.introductionFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.introduction)
                )

                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            R.id.loginFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.title_login)
                )

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            R.id.myProfileFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.VISIBLE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.title_my_profile)
                )

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                // This is the only branch that shows the logout button. Every other listed
                // destination hides it, so the button does not stay visible after moving from here
                // to any destination that has a branch.
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.VISIBLE
            }
            R.id.nameFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.what_is_your_name)
                )

                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            R.id.notificationsFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.VISIBLE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.title_notifications)
                )

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            R.id.pendingQuestionsFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE
                // To add another destination that shows the bottom navigation, give it its own
                // branch that sets the bar to VISIBLE. Otherwise the previous screen's setting
                // stays in place.
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.VISIBLE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.title_pending_questions)
                )

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            // Picture, name and introduction set the title before hiding the bottom navigation.
            // The order inside a branch makes no difference, because each statement writes a
            // different view.
            R.id.pictureFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.upload_profile_photo)
                )

                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            R.id.previewVideoFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE

                // Preview clears the title the same way the camera screens do, writing an empty
                // string directly instead of going through setText.
                activity.findViewById<TextView>(ViewIds.toolbarTitle).text = ""

                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            R.id.registerFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.title_register)
                )

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            R.id.termsFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.sign_register_policies)
                )

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
            // The topics destination hides the topics button as well, so no listed destination
            // ever shows that button.
            R.id.topicsFragment -> {
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayout).visibility = View.VISIBLE
                activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).visibility = View.GONE

                TextViewBindingAdapter.setText(
                    activity.findViewById<TextView>(ViewIds.toolbarTitle),
                    activity.getString(R.string.topics)
                )

                activity.findViewById<MaterialButton>(ViewIds.buttonTopics).visibility = View.GONE
                activity.findViewById<MaterialButton>(ViewIds.buttonLogout).visibility = View.GONE
            }
        }
    }
}
