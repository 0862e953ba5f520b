/*
 * Gives the local PreferencesDataStore its name in this package.
 */
package com.ab42.ama.data.preferences

typealias PreferencesDataStore = app.data.source.local.PreferencesDataStore
