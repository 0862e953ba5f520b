/*
 * Declares the Room database with interview, question and question-status tables, uses Converters
 * for column types and exposes a single DAO.
 */
package com.ab42.ama.data.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import app.data.db.entity.Interview
import app.data.db.entity.Question
import app.data.db.entity.QuestionStatus
import com.ab42.ama.data.db.dao.UserInterviewsDao

@Database(
    entities = [Interview::class, Question::class, QuestionStatus::class],
    version = 8
)
@TypeConverters(Converters::class)
abstract class LamaDb : RoomDatabase() {

    abstract fun userInterviewsDao(): UserInterviewsDao

    companion object {

        fun createDatabase(context: Context): LamaDb {
            // Builds a file-backed database named lama.db; with destructive fallback, a version
            // change that has no migration drops and recreates the tables, losing stored rows.
            return Room
                .databaseBuilder(context, LamaDb::class.java, "lama.db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
