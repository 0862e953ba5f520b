package app.ui.decline

import androidx.fragment.app.DialogFragment

class DeclineQuestionDialogFragment : DialogFragment()
