package com.ab42.ama.di

// The names LamaApp starts Koin with; the modules are those of app.di.
val networkModule get() = app.di.networkModule
/**
 * Getters, so each read returns app.di's current module value.
 */
val localModule get() = app.di.localModule
val remoteModule get() = app.di.remoteModule
val repositoriesModule get() = app.di.repositoriesModule
val useCases get() = app.di.useCases
val viewModelsModule get() = app.di.viewModelsModule
