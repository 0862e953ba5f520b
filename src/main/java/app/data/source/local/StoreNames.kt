package app.data.source.local

// The names Modules and HomeViewModelDefinition give the local stores.
typealias LocalDataStore = UserLocalDataStore
typealias InterviewDataFactory = UserInterviewsLocalDataStore
