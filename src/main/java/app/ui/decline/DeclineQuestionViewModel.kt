package app.ui.decline

import androidx.lifecycle.ViewModel

class DeclineQuestionViewModel : ViewModel()
