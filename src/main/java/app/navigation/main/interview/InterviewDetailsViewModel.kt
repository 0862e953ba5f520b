/*
 * Makes the interview details view model available under this package's name.
 */
package app.navigation.main.interview

typealias InterviewDetailsViewModel = app.ui.interview.details.InterviewDetailsViewModel
