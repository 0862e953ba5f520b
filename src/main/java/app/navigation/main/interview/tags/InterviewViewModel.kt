/*
 * Makes the interview view model available under this package's name.
 */
package app.navigation.main.interview.tags

typealias InterviewViewModel = app.ui.interview.InterviewViewModel
