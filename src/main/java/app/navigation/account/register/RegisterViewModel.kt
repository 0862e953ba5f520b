/*
 * Makes the auth register view model available under this package's name.
 */
package app.navigation.account.register

typealias RegisterViewModel = app.ui.auth.register.RegisterViewModel
