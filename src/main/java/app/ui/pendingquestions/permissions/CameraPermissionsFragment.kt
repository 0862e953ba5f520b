package app.ui.pendingquestions.permissions

import androidx.fragment.app.Fragment
import com.ab42.ama.R

class CameraPermissionsFragment : Fragment(R.layout.fragment_camera_permissions)
