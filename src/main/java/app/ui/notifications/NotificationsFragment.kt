/*
 * Shows the fragment_notifications layout with no logic beyond inflating it.
 */
package app.ui.notifications

import androidx.fragment.app.Fragment
import com.ab42.ama.R

class NotificationsFragment : Fragment(R.layout.fragment_notifications)
