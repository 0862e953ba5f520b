/*
 * Expose the user and questions repositories under this package's names.
 */
package com.ab42.ama.domain.repository

typealias UserRepository = app.domain.repository.UserRepository
typealias QuestionsRepository = app.domain.repository.QuestionsRepository
