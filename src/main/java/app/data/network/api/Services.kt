package app.data.network.api

// The service names the remote stores and Koin definitions use; each points at its one interface
// in app.network.api.
typealias CurrentUserService = app.network.api.UserApi
/**
 * UserRemoteDataStoreDefinition resolves UsersLamaService and CurrentUserService as two separate
 * bindings.
 */
typealias UsersLamaService = app.network.api.AuthApi
typealias InterviewsLamaService = app.network.api.InterviewApi
typealias QuestionsLamaService = app.network.api.QuestionApi
typealias TagsLamaService = app.network.api.IndustryApi
