/*
 * Makes the profile PhotoViewModel available as UploadViewModel within this package.
 */
package app.navigation.account.upload

typealias UploadViewModel = app.ui.profile.PhotoViewModel
