/*
 * Map the home and ask-question binding names onto app.ui.binding types.
 */
package com.ab42.ama.databinding

typealias FragmentHomeBinding = app.ui.binding.InterviewsListBinding
typealias FragmentAskQuestionBinding = app.ui.binding.AskQuestionBinding
