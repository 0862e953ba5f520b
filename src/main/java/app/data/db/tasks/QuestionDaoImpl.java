/*
 * Room data access for interviews, questions and their upload statuses. The constructor builds one
 * prepared-statement adapter per write shape. Public methods hand work to CoroutinesRoom, to a
 * paging DataSource factory or to a LiveData. Writes go through Callable objects that read this
 * class's public database and adapter fields. Reads acquire a RoomSQLiteQuery, bind arguments in
 * placeholder order and map cursor columns by name into entities. getUnansweredQuestions joins
 * each question to its status in memory through loadStatuses, which batches question ids into IN
 * queries of at most 999 parameters.
 */
package app.data.db.tasks;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.db.converter.StatusMapper;
import app.data.db.entity.Interview;
import app.data.db.entity.PendingQuestion;
import app.data.db.entity.Question;
import app.data.db.entity.QuestionStatus;
import app.data.db.entity.UploadStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class QuestionDaoImpl implements QuestionDao {
    /**
     * Turns UploadStatus into the integer stored in the uploadStatus column and back. Both status
     * adapters and both status readers use it, so changing its codes changes how rows already on
     * disk are read.
     */
    public final StatusMapper uploadStatusConverter = new StatusMapper();
    /**
     * Public so the Callable classes in this package can begin, mark and end transactions on it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Interview> interviewInsertAdapter;
    public final EntityInsertionAdapter<Question> questionInsertAdapter;
    public final EntityInsertionAdapter<QuestionStatus> statusInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<QuestionStatus> statusDeleteAdapter;
    public final EntityDeletionOrUpdateAdapter<Question> questionUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter<QuestionStatus> statusUpdateAdapter;
    public final SharedSQLiteStatement interviewDeleteAll;
    public final SharedSQLiteStatement questionDeleteAll;

    public QuestionDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE deletes and rewrites a row whose id already exists, so inserting the
        // same Interview twice leaves one row holding the newer values. Placeholders are 1-based
        // and follow the column list; null strings are bound as SQL NULL.
        this.interviewInsertAdapter = new EntityInsertionAdapter<Interview>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Interview` (`id`,`title`,`questionsCount`,`answersCount`,`shareLink`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Interview value) {
                statement.bindLong(1, value.id);
                if (value.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.title);
                }
                statement.bindLong(3, value.getQuestionsCount());
                statement.bindLong(4, value.getAnswersCount());
                if (value.shareLink == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.shareLink);
                }

            }
        };
        // answered is stored as 1 or 0 because SQLite has no boolean type; the readers below turn
        // any non-zero value back into true.
        this.questionInsertAdapter = new EntityInsertionAdapter<Question>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Question` (`id`,`title`,`tagsText`,`interviewId`,`answered`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Question value) {
                statement.bindLong(1, value.id);
                if (value.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.title);
                }

                if (value.tagsText == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.tagsText);
                }

                statement.bindLong(4, value.interviewId);
                statement.bindLong(5, (long) (value.isAnswered() ? 1 : 0));
            }
        };
        // nullif(?, 0) sends an id of 0 as NULL so the table can assign a new id. For example, a
        // status with id 0 is added as a new row, while one with id 7 replaces the row with id 7.
        this.statusInsertAdapter = new EntityInsertionAdapter<QuestionStatus>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `QuestionStatus` (`id`,`questionId`,`interviewId`,`uploadStatus`,`uploadProgress`,`videoPath`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, QuestionStatus value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.questionId);
                statement.bindLong(3, value.interviewId);
                statement.bindLong(4, uploadStatusConverter.toCode(value.uploadStatus));
                statement.bindDouble(5, value.uploadProgress);
                if (value.videoPath == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.videoPath);
                }

            }
        };
        // Only the id is bound, so the other fields of the passed status are ignored; an id with
        // no row deletes nothing and is not an error.
        this.statusDeleteAdapter = new EntityDeletionOrUpdateAdapter<QuestionStatus>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `QuestionStatus` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, QuestionStatus value) {
                statement.bindLong(1, value.id);
            }
        };
        // The id is bound twice, to SET and to WHERE, so the key is rewritten to itself. A
        // Question whose id has no row changes nothing. OR ABORT makes a constraint failure throw
        // and undo this statement.
        this.questionUpdateAdapter = new EntityDeletionOrUpdateAdapter<Question>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Question` SET `id` = ?,`title` = ?,`tagsText` = ?,`interviewId` = ?,`answered` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Question value) {
                statement.bindLong(1, value.id);
                if (value.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.title);
                }

                if (value.tagsText == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.tagsText);
                }

                statement.bindLong(4, value.interviewId);
                statement.bindLong(5, (long) (value.isAnswered() ? 1 : 0));
                statement.bindLong(6, value.id);
            }
        };
        // Same pattern as the question update, with the id in placeholders 1 and 7 and the upload
        // status stored through the converter.
        this.statusUpdateAdapter = new EntityDeletionOrUpdateAdapter<QuestionStatus>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `QuestionStatus` SET `id` = ?,`questionId` = ?,`interviewId` = ?,`uploadStatus` = ?,`uploadProgress` = ?,`videoPath` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, QuestionStatus value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.questionId);
                statement.bindLong(3, value.interviewId);
                statement.bindLong(4, uploadStatusConverter.toCode(value.uploadStatus));
                statement.bindDouble(5, value.uploadProgress);
                if (value.videoPath == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.videoPath);
                }

                statement.bindLong(7, value.id);
            }
        };
        // SharedSQLiteStatement compiles the DELETE once and reuses it for each caller that
        // acquires it; with no WHERE clause every Interview row is removed.
        this.interviewDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM Interview";
                return query;
            }
        };
        // Removes every Question row; statuses live in their own table and are not touched by this
        // statement.
        this.questionDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM Question";
                return query;
            }
        };
    }

    /**
     * Builds its callable inline rather than as a named class. The true flag marks the work as a
     * transaction for CoroutinesRoom, and the coroutine resumes with Unit.
     */
    public Object updateStatus(final QuestionStatus status, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    statusUpdateAdapter.handle(status);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Each write below builds a new callable from this DAO and its argument and lets
     * CoroutinesRoom run it with the transaction flag set. The returned Object is either the
     * result or the coroutine suspension marker.
     */
    public Object insertInterview(final Interview interview, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertInterviewCallable(this, interview), (Continuation) continuation);
    }

    /**
     * The whole list is written under a single transaction opened by the callable.
     */
    public Object insertQuestions(final List<Question> questions, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertQuestionsCallable(this, questions), continuation);
    }

    public Object insertStatus(final QuestionStatus status, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertStatusCallable(this, status), continuation);
    }

    /**
     * The status is matched by id only.
     */
    public Object deleteStatus(final QuestionStatus status, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteStatusCallable(this, status), continuation);
    }

    public Object updateQuestion(final Question question, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new UpdateQuestionCallable(this, question), continuation);
    }

    public Object deleteAllInterviews(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteAllInterviewsCallable(this), (Continuation) continuation);
    }

    public Object deleteAllQuestions(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteAllQuestionsCallable(this), (Continuation) continuation);
    }

    /**
     * The EXISTS subquery keeps an interview only if at least one of its questions has answered =
     * 0, and LIMIT 1 lets it stop at the first match. Interviews with no questions, or with every
     * question answered, are left out. The one acquired query is shared by every DataSource the
     * factory creates.
     */
    public DataSource.Factory<Integer, Interview> getInterviewsWithUnansweredQuestions() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Interview i WHERE (SELECT EXISTS(SELECT 1 FROM Question q WHERE q.interviewId = i.id AND q.answered = 0 LIMIT 1))", 0);
        return new DataSource.Factory<Integer, Interview>() {
            @Override
            public DataSource<Integer, Interview> create() {
                return new InterviewListDataSource(this, database, acquire, false, "Interview", "Question");
            }
        };
    }

    /**
     * Same shape without the answered filter: any interview with at least one question qualifies.
     */
    public DataSource.Factory<Integer, Interview> getInterviewsWithQuestions() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Interview i WHERE (SELECT EXISTS(SELECT 1 FROM Question q WHERE q.interviewId = i.id LIMIT 1))", 0);
        return new DataSource.Factory<Integer, Interview>() {
            @Override
            public DataSource<Integer, Interview> create() {
                return new InterviewDataSource(this, database, acquire, false, "Interview", "Question");
            }
        };
    }

    /**
     * The query is bound once and rerun on each recompute. The tracker triggers a recompute when
     * QuestionStatus or Question changes, so both tables are listed even though the SQL reads only
     * Question.
     */
    public LiveData<List<PendingQuestion>> getUnansweredQuestions(long interviewId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Question WHERE interviewId = ? AND answered = 0", 1);
        query.bindLong(1, interviewId);
        InvalidationTracker tracker = database.getInvalidationTracker();
        String[] tableNames = {"QuestionStatus", "Question"};
        Callable<List<PendingQuestion>> computeFunction = new Callable<List<PendingQuestion>>() {

            @Override
            public void finalize() {
                query.release();
            }

            // Makes two passes over one cursor. The first gathers each question id as a key with a
            // null status, and loadStatuses fills in the statuses it finds. The second pass builds
            // one PendingQuestion per row.
            @Override
            public List<PendingQuestion> call() {
                Cursor _cursor = DBUtil.query(database, query, true, null);

                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfTagsText = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsText");
                    int _cursorIndexOfInterviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "interviewId");
                    int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "answered");
                    LongSparseArray<QuestionStatus> _collectionStatus = new LongSparseArray<>(10);

                    long _tmpKey;
                    while (_cursor.moveToNext()) {
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionStatus.put(_tmpKey, null);
                    }

                    // Rewinds to before the first row; without it the second loop would see no
                    // rows and return an empty list.
                    _cursor.moveToPosition(-1);
                    loadStatuses(_collectionStatus);
                    // Sized to the row count, since each row adds exactly one item.
                    List<PendingQuestion> _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        PendingQuestion _item;
                        boolean _tmpIsAnswered1 = false;
                        Question _tmpQuestion;
                        // A Question is built unless all five columns are null; in that case it is
                        // null, but the row still yields a PendingQuestion.
                        if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfTitle) || !_cursor.isNull(_cursorIndexOfTagsText) || !_cursor.isNull(_cursorIndexOfInterviewId) || !_cursor.isNull(_cursorIndexOfIsAnswered)) {
                            long _tmpId1 = _cursor.getLong(_cursorIndexOfId);
                            String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            String _tmpTagsText = _cursor.getString(_cursorIndexOfTagsText);
                            long _tmpInterviewId = _cursor.getLong(_cursorIndexOfInterviewId);
                            _tmpIsAnswered1 = _cursor.getInt(_cursorIndexOfIsAnswered) != 0;
                            _tmpQuestion = new Question(_tmpId1, _tmpTitle, _tmpTagsText, _tmpInterviewId, _tmpIsAnswered1);
                        } else {
                            _tmpQuestion = null;
                        }

                        QuestionStatus _tmpStatus;
                        // Questions with no status row keep the null put in the first pass, so
                        // their PendingQuestion carries a null status.
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _tmpStatus = _collectionStatus.get(_tmpKey);

                        _item = new PendingQuestion(_tmpQuestion, _tmpStatus);
                        _result.add(_item);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        };
        // false: the compute runs outside a transaction.
        return tracker.createLiveData(tableNames, false, computeFunction);
    }

    /**
     * The query is released in the callable's finally, so each returned call can run its query
     * only once; an unknown id gives null.
     */
    public Object getQuestion(final long questionId, Continuation<? super Question> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Question WHERE id = ?", 1);
        query.bindLong(1, questionId);
        // false: a plain read, not run as a transaction.
        return CoroutinesRoom.execute(database, false, new Callable<Question>() {
            @Override
            public Question call() {
                Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfTagsText = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsText");
                    int _cursorIndexOfInterviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "interviewId");
                    int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "answered");
                    Question _result = null;
                    // Only the first row is read; no row leaves the result null.
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        String _tmpTagsText = _cursor.getString(_cursorIndexOfTagsText);
                        long _tmpInterviewId = _cursor.getLong(_cursorIndexOfInterviewId);
                        boolean _tmpIsAnswered = _cursor.getInt(_cursorIndexOfIsAnswered) != 0;
                        _result = new Question(_tmpId, _tmpTitle, _tmpTagsText, _tmpInterviewId, _tmpIsAnswered);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }

            }
        }, continuation);
    }

    /**
     * Arguments are bound in placeholder order, interviewId then questionId, which is the reverse
     * of the parameter list. Only the first matching row is returned, and null when none matches.
     */
    public Object getQuestionStatus(final long questionId, final long interviewId, Continuation<? super QuestionStatus> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM QuestionStatus WHERE interviewId = ? AND questionId = ?", 2);
        query.bindLong(1, interviewId);
        query.bindLong(2, questionId);
        return CoroutinesRoom.execute(database, false, new Callable<QuestionStatus>() {
            @Override
            public QuestionStatus call() {
                Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
                    int _cursorIndexOfInterviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "interviewId");
                    int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
                    int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadProgress");
                    int _cursorIndexOfVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
                    QuestionStatus _result = null;
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
                        long _tmpInterviewId = _cursor.getLong(_cursorIndexOfInterviewId);
                        int _tmpType = _cursor.getInt(_cursorIndexOfUploadStatus);
                        // fromCode reverses the toCode mapping used when the status was written.
                        UploadStatus _tmpUploadStatus = uploadStatusConverter.fromCode(_tmpType);
                        float _tmpUploadProgress = _cursor.getFloat(_cursorIndexOfUploadProgress);
                        String _tmpVideoUri = _cursor.getString(_cursorIndexOfVideoUri);
                        _result = new QuestionStatus(_tmpId, _tmpQuestionId, _tmpInterviewId, _tmpUploadStatus, _tmpUploadProgress, _tmpVideoUri);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }

            }
        }, continuation);
    }

    /**
     * Fills statusMap in place: its keys are question ids, and its values start null and receive
     * the status whose questionId matches. An empty map returns at once with no query. Keys with
     * no status row stay null, and if several rows share a questionId the last one read wins.
     */
    public final void loadStatuses(LongSparseArray<QuestionStatus> statusMap) {
        if (!statusMap.isEmpty()) {
            // More than 999 keys are split into batches, since 999 is SQLite's default limit on
            // bound parameters in one statement. For 2500 keys the loop sends batches of 999 and
            // 999, and the tail check sends the remaining 502.
            if (statusMap.size() > 999) {
                LongSparseArray<QuestionStatus> _tmpInnerMap = new LongSparseArray<>(999);
                int _tmpIndex = 0;
                int _mapIndex = 0;

                for (; _tmpIndex < statusMap.size(); ++_tmpIndex) {
                    // Existing values are copied too, so keys not found in a batch keep what they
                    // had.
                    _tmpInnerMap.put(statusMap.keyAt(_tmpIndex), statusMap.valueAt(_tmpIndex));
                    ++_mapIndex;
                    if (_mapIndex == 999) {
                        // The recursive call fills the batch map, whose statuses are then copied
                        // back into statusMap.
                        this.loadStatuses(_tmpInnerMap);
                        statusMap.putAll(_tmpInnerMap);
                        _tmpInnerMap = new LongSparseArray<>(999);
                        _mapIndex = 0;
                    }
                }

                // Sends the last partial batch; when the size is an exact multiple of 999,
                // _mapIndex is 0 here and nothing is left to send.
                if (_mapIndex > 0) {
                    this.loadStatuses(_tmpInnerMap);
                    statusMap.putAll(_tmpInnerMap);
                }

            } else {
                StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("SELECT `id`,`questionId`,`interviewId`,`uploadStatus`,`uploadProgress`,`videoPath` FROM `QuestionStatus` WHERE `questionId` IN (");
                int _inputSize = statusMap.size();
                // Appends one comma-separated ? per key, so the IN list has exactly _inputSize
                // parameters, matching the argument count given to acquire.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
                int _argIndex = 1;

                // Binds the keys from index 1 in the map's sorted key order, one per placeholder.
                for (int i = 0; i < statusMap.size(); ++i) {
                    long _item = statusMap.keyAt(i);
                    _stmt.bindLong(_argIndex, _item);
                    ++_argIndex;
                }

                Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);

                try {
                    // getColumnIndex returns -1 for a missing column. Without questionId no row
                    // can be matched, so every key keeps its null; for the other fields the -1
                    // checks fall back to 0, null or 0.0.
                    int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "questionId");
                    if (_itemKeyIndex != -1) {
                        int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                        int _cursorIndexOfQuestionId = CursorUtil.getColumnIndex(_cursor, "questionId");
                        int _cursorIndexOfInterviewId = CursorUtil.getColumnIndex(_cursor, "interviewId");
                        int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndex(_cursor, "uploadStatus");
                        int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndex(_cursor, "uploadProgress");
                        int _cursorIndexOfVideoUri = CursorUtil.getColumnIndex(_cursor, "videoPath");

                        while (_cursor.moveToNext()) {
                            long _tmpKey = _cursor.getLong(_itemKeyIndex);
                            // Skips rows whose questionId is not a requested key.
                            if (statusMap.containsKey(_tmpKey)) {
                                long _tmpId;
                                if (_cursorIndexOfId == -1) {
                                    _tmpId = 0L;
                                } else {
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                }

                                long _tmpQuestionId;
                                if (_cursorIndexOfQuestionId == -1) {
                                    _tmpQuestionId = 0L;
                                } else {
                                    _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
                                }

                                long _tmpInterviewId;
                                if (_cursorIndexOfInterviewId == -1) {
                                    _tmpInterviewId = 0L;
                                } else {
                                    _tmpInterviewId = _cursor.getLong(_cursorIndexOfInterviewId);
                                }

                                UploadStatus _tmpUploadStatus;
                                if (_cursorIndexOfUploadStatus == -1) {
                                    _tmpUploadStatus = null;
                                } else {
                                    int _tmpType = _cursor.getInt(_cursorIndexOfUploadStatus);
                                    _tmpUploadStatus = this.uploadStatusConverter.fromCode(_tmpType);
                                }

                                float _tmpUploadProgress;
                                if (_cursorIndexOfUploadProgress == -1) {
                                    _tmpUploadProgress = 0.0F;
                                } else {
                                    _tmpUploadProgress = _cursor.getFloat(_cursorIndexOfUploadProgress);
                                }

                                String _tmpVideoUri;
                                if (_cursorIndexOfVideoUri == -1) {
                                    _tmpVideoUri = null;
                                } else {
                                    _tmpVideoUri = _cursor.getString(_cursorIndexOfVideoUri);
                                }

                                QuestionStatus _item_1 = new QuestionStatus(_tmpId, _tmpQuestionId, _tmpInterviewId, _tmpUploadStatus, _tmpUploadProgress, _tmpVideoUri);
                                statusMap.put(_tmpKey, _item_1);
                            }
                        }

                    }
                } finally {
                    _cursor.close();
                }
            }
        }
    }
}
