/*
 * Gives QuestionDao the UserInterviewsDao name in this package.
 */
package com.ab42.ama.data.db.dao

typealias UserInterviewsDao = app.data.db.tasks.QuestionDao
