package app.navigation.videos

import androidx.lifecycle.ViewModel

/**
 * View model of the answers video player screen.
 */
class VideosViewModel : ViewModel()
