package app.data.source.local

// The name Modules and UserRepositoryDefinition give the user store.
typealias LocalDataStore = UserLocalDataStore
