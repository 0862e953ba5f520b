package com.ab42.ama.data.network.service

// The names the remote data stores import; each points at its one interface in app.network.api.
typealias CurrentUserService = app.network.api.UserApi
/**
 * UsersLamaService names AuthApi, not UserApi.
 */
typealias UsersLamaService = app.network.api.AuthApi
typealias QuestionsLamaService = app.network.api.QuestionApi
typealias TagsLamaService = app.network.api.IndustryApi
