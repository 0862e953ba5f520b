/*
 * Exposes the PreferencesDataStore it is given and declares no other members.
 */
package app.domain.usecase

import app.data.source.local.PreferencesDataStore

class DisableOnBoardingCheckUseCase(val localPreferences: PreferencesDataStore)
