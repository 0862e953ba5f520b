package app.ui.pendingquestions.preview

import androidx.fragment.app.Fragment
import com.ab42.ama.R

class PreviewVideoFragment : Fragment(R.layout.fragment_preview_video)
