/*
 * Shows the fragment_terms layout with no logic beyond inflating it.
 */
package app.ui.auth.terms

import androidx.fragment.app.Fragment
import com.ab42.ama.R

class TermsFragment : Fragment(R.layout.fragment_terms)
