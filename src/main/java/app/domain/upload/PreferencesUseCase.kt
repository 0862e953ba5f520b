/*
 * Wraps a PreferencesDataStore privately and declares nothing that uses it.
 */
package app.domain.upload

import app.data.source.local.PreferencesDataStore

class PreferencesUseCase(private val prefsRepo: PreferencesDataStore)
