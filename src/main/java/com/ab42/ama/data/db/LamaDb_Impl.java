/*
 * Backs the LamaDb database with three tables, Interview, Question and QuestionStatus, on top of
 * Room's open-helper machinery. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate that
 * creates or drops the tables and checks the on-disk schema against expected TableInfo
 * definitions. On open, the delegate stores the database handle, starts the invalidation tracker
 * and notifies registered callbacks. The question DAO is built lazily once per instance and shared
 * through a volatile field, and clearAllTables empties all three tables in one transaction off the
 * main thread.
 */
package com.ab42.ama.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.db.tasks.QuestionDao;
import app.data.db.tasks.QuestionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class LamaDb_Impl extends LamaDb {

    /**
     * Holds the single QuestionDao for this database; it is volatile so that the unlocked null
     * check in userInterviewsDao sees a fully built instance written under the lock by another
     * thread.
     */
    public volatile QuestionDao interviewDao;

    // Static accessors used by the open helper delegate below.
    public static List getCallbacks(LamaDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackList(LamaDb_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "Interview", "Question", "QuestionStatus");
    }

    @Override
    public QuestionDao userInterviewsDao() {
        QuestionDao userInterviewsDao;
        // Double-checked locking: the first read skips the lock once the DAO exists, and the
        // second check inside synchronized stops two threads that both saw null from each creating
        // a DAO.
        if (interviewDao != null) {
            return this.interviewDao;
        }
        synchronized (this) {
            if (this.interviewDao == null) {
                this.interviewDao = new QuestionDaoImpl(this);
            }
            userInterviewsDao = this.interviewDao;
        }
        return userInterviewsDao;
    }

    @Override
    public void clearAllTables() {
        // Room's assertion throws when this runs on the main thread, because the deletes below
        // block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // The three deletes share one transaction, so if any statement throws, endTransaction runs
        // without the success mark and rolls back every delete.
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `QuestionStatus`");
            db.execSQL("DELETE FROM `Question`");
            db.execSQL("DELETE FROM `Interview`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Stores the opened handle in the database's mDatabase field for the delegate's onOpen and
     * returns it unchanged.
     */
    public static SupportSQLiteDatabase setDatabase(LamaDb_Impl impl, SupportSQLiteDatabase db) {
        impl.mDatabase = db;
        return db;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's argument 2 is the schema version that Room compares with the stored
        // database version to decide whether a migration or a destructive recreate is needed.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Interview` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `questionsCount` INTEGER NOT NULL, `answersCount` INTEGER NOT NULL, `shareLink` TEXT NOT NULL, PRIMARY KEY(`id`))");
                SupportSQLiteDatabase database = db;
                database.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `tagsText` TEXT NOT NULL, `interviewId` INTEGER NOT NULL, `answered` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `QuestionStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionId` INTEGER NOT NULL, `interviewId` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, `uploadProgress` REAL NOT NULL, `videoPath` TEXT NOT NULL)");
                // room_master_table keeps one row, id 42, holding the schema identity hash, and
                // INSERT OR REPLACE keeps it one row on reruns; the same string is passed to
                // RoomOpenHelper below as the identity hash to check on open.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35c04c984e519cd32e3b7c57e128a730')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase database = db;
                database.execSQL("DROP TABLE IF EXISTS `Interview`");
                database.execSQL("DROP TABLE IF EXISTS `Question`");
                database.execSQL("DROP TABLE IF EXISTS `QuestionStatus`");

                // Dropping the tables loses all data, so each registered callback is told through
                // onDestructiveMigration; with no callbacks the list is null and the loop is
                // skipped.
                if (LamaDb_Impl.getCallbacks(LamaDb_Impl.this) != null) {
                    int size = LamaDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        LamaDb_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Notifies each registered callback, in list order, that the database was created.
                if (LamaDb_Impl.getCallbackList(LamaDb_Impl.this) != null) {
                    int size = LamaDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        LamaDb_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored first, then change tracking is set up on it, and only then
                // are callbacks notified, so callbacks run against a database whose invalidation
                // tracking is already active.
                LamaDb_Impl.setDatabase(LamaDb_Impl.this, db);
                LamaDb_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> callbacks = LamaDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        LamaDb_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Drops any FTS content-sync triggers left on the database once migration is done.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected shape of each table and compares it with TableInfo.read of
                // the real database, checking Interview, Question, then QuestionStatus and
                // returning the first mismatch with expected and found text. Column arguments are
                // name, type, not-null flag, primary-key position, default and creation source;
                // for example, Interview.id has position 1 and title has 0, meaning it is not part
                // of the key.
                HashMap interviewColumns = new HashMap(5);
                interviewColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                interviewColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                interviewColumns.put("questionsCount", new TableInfo.Column("questionsCount", "INTEGER", true, 0, null, 1));
                interviewColumns.put("answersCount", new TableInfo.Column("answersCount", "INTEGER", true, 0, null, 1));
                interviewColumns.put("shareLink", new TableInfo.Column("shareLink", "TEXT", true, 0, null, 1));
                HashSet interviewForeignKeys = new HashSet(0);
                HashSet interviewIndices = new HashSet(0);
                TableInfo expectedInterview = new TableInfo("Interview", interviewColumns, interviewForeignKeys, interviewIndices);
                TableInfo existingInterview = TableInfo.read(db, "Interview");
                if (!expectedInterview.equals(existingInterview)) {
                    return new RoomOpenHelper.ValidationResult(false, "Interview(com.ab42.ama.data.db.model.Interview).\n Expected:\n" + expectedInterview + "\n Found:\n" + existingInterview);
                }
                HashMap questionColumns = new HashMap(5);
                questionColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                questionColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                questionColumns.put("tagsText", new TableInfo.Column("tagsText", "TEXT", true, 0, null, 1));
                questionColumns.put("interviewId", new TableInfo.Column("interviewId", "INTEGER", true, 0, null, 1));
                questionColumns.put("answered", new TableInfo.Column("answered", "INTEGER", true, 0, null, 1));
                HashSet questionForeignKeys = new HashSet(0);
                HashSet questionIndices = new HashSet(0);
                TableInfo expectedQuestion = new TableInfo("Question", questionColumns, questionForeignKeys, questionIndices);
                TableInfo existingQuestion = TableInfo.read(db, "Question");
                if (!expectedQuestion.equals(existingQuestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "Question(com.ab42.ama.data.db.model.Question).\n Expected:\n" + expectedQuestion + "\n Found:\n" + existingQuestion);
                }
                HashMap statusColumns = new HashMap(6);
                statusColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                statusColumns.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, 1));
                statusColumns.put("interviewId", new TableInfo.Column("interviewId", "INTEGER", true, 0, null, 1));
                statusColumns.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, 1));
                statusColumns.put("uploadProgress", new TableInfo.Column("uploadProgress", "REAL", true, 0, null, 1));
                statusColumns.put("videoPath", new TableInfo.Column("videoPath", "TEXT", true, 0, null, 1));
                TableInfo expectedStatus = new TableInfo("QuestionStatus", statusColumns, new HashSet(0), new HashSet(0));
                TableInfo existingStatus = TableInfo.read(db, "QuestionStatus");
                // Validation succeeds, with no message, only once all three tables have matched.
                if (expectedStatus.equals(existingStatus)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "QuestionStatus(com.ab42.ama.data.db.model.QuestionStatus).\n Expected:\n" + expectedStatus + "\n Found:\n" + existingStatus);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }
        }, "35c04c984e519cd32e3b7c57e128a730", "67cfa5f3446cd1e691dafeac20029871");
        Context context = configuration.context;
        String name = configuration.name;
        // Without a context no platform helper can be built, so a null context ends in
        // IllegalArgumentException instead of a helper.
        if (context != null) {
            // The configured factory builds the real SQLite helper under configuration.name, with
            // the RoomOpenHelper as its callback, so the delegate methods above run when the
            // database is created, upgraded or opened.
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
}
