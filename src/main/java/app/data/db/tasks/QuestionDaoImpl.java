package app.data.db.tasks;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.db.converter.StatusMapper;
import app.data.db.entity.Interview2;
import app.data.db.entity.PendingQuestion;
import app.data.db.entity.Question;
import app.data.db.entity.QuestionStatus;
import app.data.db.entity.UploadStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import p.n;

import z.a0.l;
import z.a0.p_2;

/**
 * Data access for interviews, questions and their upload statuses; each adapter pairs one SQL
 * statement with a binder that fills its placeholders in column order.
 */
@SuppressWarnings("unchecked")
public final class QuestionDaoImpl implements Entity {
    public final StatusMapper uploadStatusConverter = new StatusMapper();
    public final z.a0.j database;
    public final z.a0.d<Interview2> interviewInsertAdapter;
    public final z.a0.d<Question> questionInsertAdapter;
    public final z.a0.d<QuestionStatus> statusInsertAdapter;
    public final z.a0.c<QuestionStatus> statusDeleteAdapter;
    public final z.a0.c<Question> questionUpdateAdapter;
    public final z.a0.c<QuestionStatus> statusUpdateAdapter;
    public final p_2 interviewDeleteAll;
    public final p_2 questionDeleteAll;

    public QuestionDaoImpl(z.a0.j database) {
        this.database = database;
        // Insert-or-replace means re-inserting an interview with an existing id overwrites it
        // rather than failing.
        this.interviewInsertAdapter = new z.a0.d<Interview2>(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `Interview` (`id`,`title`,`questionsCount`,`answersCount`,`shareLink`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void a(z.c0.a.f statement, Interview2 value) {
                statement.a(1, value.id);
                // Null text fields are bound as SQL NULL rather than passed as Java null.
                if (value.title == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.title);
                }
                statement.a(3, value.getQuestionsCount());
                statement.a(4, value.getAnswersCount());
                if (value.shareLink == null) {
                    statement.a(5);
                } else {
                    statement.a(5, value.shareLink);
                }

            }
        };
        this.questionInsertAdapter = new z.a0.d<Question>(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `Question` (`id`,`title`,`tagsText`,`interviewId`,`answered`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void a(z.c0.a.f statement, Question value) {
                statement.a(1, value.id);
                if (value.title == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.title);
                }

                if (value.tagsText == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.tagsText);
                }

                statement.a(4, value.interviewId);
                // The answered flag is stored as an integer, 1 for true and 0 for false; the
                // answered = 0 queries below rely on this.
                statement.a(5, (long) (value.isAnswered() ? 1 : 0));
            }
        };
        this.statusInsertAdapter = new z.a0.d<QuestionStatus>(database) {
            @Override
            public String c() {
                // nullif turns an id of 0 into NULL so the database assigns a new id; a nonzero id
                // replaces that row.
                return "INSERT OR REPLACE INTO `QuestionStatus` (`id`,`questionId`,`interviewId`,`uploadStatus`,`uploadProgress`,`videoPath`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void a(z.c0.a.f statement, QuestionStatus value) {
                statement.a(1, value.id);
                statement.a(2, value.questionId);
                statement.a(3, value.interviewId);
                // Upload status is stored as the code from StatusMapper, so reads must convert
                // back with the same mapper.
                statement.a(4, uploadStatusConverter.toCode(value.uploadStatus));
                statement.a(5, value.uploadProgress);
                if (value.videoPath == null) {
                    statement.a(6);
                } else {
                    statement.a(6, value.videoPath);
                }

            }
        };
        this.statusDeleteAdapter = new z.a0.c<QuestionStatus>(database) {
            @Override
            public String c() {
                return "DELETE FROM `QuestionStatus` WHERE `id` = ?";
            }

            @Override
            public void a(z.c0.a.f statement, QuestionStatus value) {
                statement.a(1, value.id);
            }
        };
        this.questionUpdateAdapter = new z.a0.c<Question>(database) {
            @Override
            public String c() {
                // The id is bound twice: once as the new value and once in the WHERE clause, both
                // from the same field.
                return "UPDATE OR ABORT `Question` SET `id` = ?,`title` = ?,`tagsText` = ?,`interviewId` = ?,`answered` = ? WHERE `id` = ?";
            }

            @Override
            public void a(z.c0.a.f statement, Question value) {
                statement.a(1, value.id);
                if (value.title == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.title);
                }

                if (value.tagsText == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.tagsText);
                }

                statement.a(4, value.interviewId);
                statement.a(5, (long) (value.isAnswered() ? 1 : 0));
                // Matches placeholder six, the WHERE id.
                statement.a(6, value.id);
            }
        };
        this.statusUpdateAdapter = new z.a0.c<QuestionStatus>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `QuestionStatus` SET `id` = ?,`questionId` = ?,`interviewId` = ?,`uploadStatus` = ?,`uploadProgress` = ?,`videoPath` = ? WHERE `id` = ?";
            }

            @Override
            public void a(z.c0.a.f statement, QuestionStatus value) {
                statement.a(1, value.id);
                statement.a(2, value.questionId);
                statement.a(3, value.interviewId);
                statement.a(4, uploadStatusConverter.toCode(value.uploadStatus));
                statement.a(5, value.uploadProgress);
                if (value.videoPath == null) {
                    statement.a(6);
                } else {
                    statement.a(6, value.videoPath);
                }

                // Matches placeholder seven, the WHERE id.
                statement.a(7, value.id);
            }
        };
        // Clears every interview row when executed.
        this.interviewDeleteAll = new p_2(database) {
            @Override
            public String c() {
                String query = "DELETE FROM Interview";
                return query;
            }
        };
        this.questionDeleteAll = new p_2(database) {
            @Override
            public String c() {
                String query = "DELETE FROM Question";
                return query;
            }
        };
    }

    /**
     * Runs the status update through the suspending helper; the true argument marks it to run
     * inside a transaction.
     */
    public Object updateStatus(final QuestionStatus status, p.r.c<? super n> continuation) {
        return z.a0.a.a(this.database, true, new Callable<n>() {
            @Override
            public n call() {
                database.c();
                try {
                    statusUpdateAdapter.a(status);
                    database.n();
                    return n.a;
                } finally {
                    database.e();
                }
            }
        }, continuation);
    }

    /**
     * Returns a paging source factory of interviews that still have at least one question with
     * answered = 0; the two table names drive invalidation when either table changes.
     */
    public z.y.g.a<Integer, Interview2> getInterviewsWithUnansweredQuestions() {
        final l acquire = l.a("SELECT * FROM Interview i WHERE (SELECT EXISTS(SELECT 1 FROM Question q WHERE q.interviewId = i.id AND q.answered = 0 LIMIT 1))", 0);
        return new z.y.g.a<Integer, Interview2>() {
            @Override
            public z.y.g a() {
                return new InterviewListDataSource(this, database, acquire, false, "Interview", "Question");
            }
        };
    }

    /**
     * Same shape as the unanswered variant, but any interview with at least one question
     * qualifies.
     */
    public z.y.g.a<Integer, Interview2> getInterviewsWithQuestions() {
        final l acquire = l.a("SELECT * FROM Interview i WHERE (SELECT EXISTS(SELECT 1 FROM Question q WHERE q.interviewId = i.id LIMIT 1))", 0);
        return new z.y.g.a<Integer, Interview2>() {
            @Override
            public z.y.g a() {
                return new InterviewDataSource(this, database, acquire, false, "Interview", "Question");
            }
        };
    }

    /**
     * Returns live unanswered questions of one interview, each paired with its upload status; it
     * refreshes when QuestionStatus or Question changes.
     */
    public LiveData<List<PendingQuestion>> getUnansweredQuestions(long interviewId) {
        final l query = l.a("SELECT * FROM Question WHERE interviewId = ? AND answered = 0", 1);
        query.a(1, interviewId);
        z.a0.h tracker = database.h();
        String[] tableNames = {"QuestionStatus", "Question"};
        Callable<List<PendingQuestion>> computeFunction = new Callable<List<PendingQuestion>>() {

            // The query is released only when the callable itself is collected, because LiveData
            // may run call many times.
            @Override
            public void finalize() {
                query.b();
            }

            @Override
            public List<PendingQuestion> call() {
                // The true argument asks for a cursor copy that the status lookup and the second
                // pass can reread.
                Cursor _cursor = z.a0.u.b.a(database, query, true, null);

                try {
                    int _cursorIndexOfId = y.a.a.a.a.b(_cursor, "id");
                    int _cursorIndexOfTitle = y.a.a.a.a.b(_cursor, "title");
                    int _cursorIndexOfTagsText = y.a.a.a.a.b(_cursor, "tagsText");
                    int _cursorIndexOfInterviewId = y.a.a.a.a.b(_cursor, "interviewId");
                    int _cursorIndexOfIsAnswered = y.a.a.a.a.b(_cursor, "answered");
                    // First pass collects every question id as a key with a null value;
                    // loadStatuses then fills in the statuses it finds.
                    z.g.e_2<QuestionStatus> _collectionStatus = new z.g.e_2<>(10);

                    long _tmpKey;
                    while (_cursor.moveToNext()) {
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionStatus.c(_tmpKey, null);
                    }

                    // Rewinds so the second pass sees every row again.
                    _cursor.moveToPosition(-1);
                    loadStatuses(_collectionStatus);
                    List<PendingQuestion> _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        PendingQuestion _item;
                        boolean _tmpIsAnswered1 = false;
                        Question _tmpQuestion;
                        // A question is built unless all of its columns are NULL, in which case it
                        // is null in the result.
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
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        // Yields null when no status row exists for this question.
                        _tmpStatus = _collectionStatus.b(_tmpKey);

                        _item = new PendingQuestion(_tmpQuestion, _tmpStatus);
                        _result.add(_item);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        };
        // Each table name is checked against the tracker before the LiveData is built, so a
        // misspelled table fails here instead of never refreshing.
        z.a0.g liveDataContainer = tracker.i;
        String[] resolvedTables = tracker.b(tableNames);
        for (String table : resolvedTables) {
            if (!tracker.a_4.containsKey(table.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }
        return liveDataContainer.a(resolvedTables, false, computeFunction);
    }

    /**
     * Returns the question with the given id, or null if none exists; the query is released after
     * its single use.
     */
    public Object getQuestion(final long questionId, p.r.c<? super Question> continuation) {
        final l query = l.a("SELECT * FROM Question WHERE id = ?", 1);
        query.a(1, questionId);
        return z.a0.a.a(database, false, new Callable<Question>() {
            @Override
            public Question call() {
                Cursor _cursor = z.a0.u.b.a(database, query, false, null);
                try {
                    int _cursorIndexOfId = y.a.a.a.a.b(_cursor, "id");
                    int _cursorIndexOfTitle = y.a.a.a.a.b(_cursor, "title");
                    int _cursorIndexOfTagsText = y.a.a.a.a.b(_cursor, "tagsText");
                    int _cursorIndexOfInterviewId = y.a.a.a.a.b(_cursor, "interviewId");
                    int _cursorIndexOfIsAnswered = y.a.a.a.a.b(_cursor, "answered");
                    Question _result = null;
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
                    query.b();
                }

            }
        }, continuation);
    }

    /**
     * Returns the first status for the question within the interview, or null when there is none.
     */
    public Object getQuestionStatus(final long questionId, final long interviewId, p.r.c<? super QuestionStatus> continuation) {
        final l query = l.a("SELECT * FROM QuestionStatus WHERE interviewId = ? AND questionId = ?", 2);
        query.a(1, interviewId);
        query.a(2, questionId);
        return z.a0.a.a(database, false, new Callable<QuestionStatus>() {
            @Override
            public QuestionStatus call() {
                Cursor _cursor = z.a0.u.b.a(database, query, false, null);
                try {
                    int _cursorIndexOfId = y.a.a.a.a.b(_cursor, "id");
                    int _cursorIndexOfQuestionId = y.a.a.a.a.b(_cursor, "questionId");
                    int _cursorIndexOfInterviewId = y.a.a.a.a.b(_cursor, "interviewId");
                    int _cursorIndexOfUploadStatus = y.a.a.a.a.b(_cursor, "uploadStatus");
                    int _cursorIndexOfUploadProgress = y.a.a.a.a.b(_cursor, "uploadProgress");
                    int _cursorIndexOfVideoUri = y.a.a.a.a.b(_cursor, "videoPath");
                    QuestionStatus _result = null;
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
                        long _tmpInterviewId = _cursor.getLong(_cursorIndexOfInterviewId);
                        // The stored code is turned back into an UploadStatus through the same
                        // mapper used when writing.
                        int _tmpType = _cursor.getInt(_cursorIndexOfUploadStatus);
                        UploadStatus _tmpUploadStatus = uploadStatusConverter.fromCode(_tmpType);
                        float _tmpUploadProgress = _cursor.getFloat(_cursorIndexOfUploadProgress);
                        String _tmpVideoUri = _cursor.getString(_cursorIndexOfVideoUri);
                        _result = new QuestionStatus(_tmpId, _tmpQuestionId, _tmpInterviewId, _tmpUploadStatus, _tmpUploadProgress, _tmpVideoUri);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                    query.b();
                }

            }
        }, continuation);
    }

    /**
     * Fills the values of statusMap in place for each key that has a QuestionStatus row; keys
     * without a row keep their null value. An empty map does nothing.
     */
    public final void loadStatuses(z.g.e_2<QuestionStatus> statusMap) {
        if (!statusMap.c()) {
            // Large maps are split into batches of 999 keys so one IN list never passes 999 bound
            // parameters; for example 2500 keys run as 999, 999 and 502.
            if (statusMap.d() > 999) {
                z.g.e_2<QuestionStatus> _tmpInnerMap = new z.g.e_2<>(999);
                int _tmpIndex = 0;
                int _mapIndex = 0;

                for (; _tmpIndex < statusMap.d(); ++_tmpIndex) {
                    _tmpInnerMap.c(statusMap.a(_tmpIndex), statusMap.b(_tmpIndex));
                    ++_mapIndex;
                    if (_mapIndex == 999) {
                        // The recursive call fills the batch map, not statusMap; the keys and
                        // values copied into the batch here are the ones from before the load.
                        this.loadStatuses(_tmpInnerMap);
                        _tmpInnerMap = new z.g.e_2<>(999);
                        _mapIndex = 0;
                    }
                }

                // Flushes the final partial batch, as long as it is not empty.
                if (_mapIndex > 0) {
                    this.loadStatuses(_tmpInnerMap);
                }

            } else {
                StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("SELECT `id`,`questionId`,`interviewId`,`uploadStatus`,`uploadProgress`,`videoPath` FROM `QuestionStatus` WHERE `questionId` IN (");
                int _inputSize = statusMap.d();
                // Appends one placeholder per key, comma separated, to fill the IN list.
                z.a0.u.c.a(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                l _stmt = l.a(_sql, _inputSize + 0);
                int _argIndex = 1;

                for (int i = 0; i < statusMap.d(); ++i) {
                    long _item = statusMap.a(i);
                    _stmt.a(_argIndex, _item);
                    ++_argIndex;
                }

                Cursor _cursor = z.a0.u.b.a(this.database, _stmt, false, null);

                try {
                    // Columns are looked up leniently: a missing column gives -1, and a missing
                    // key column skips the whole result.
                    int _itemKeyIndex = y.a.a.a.a.a(_cursor, "questionId");
                    if (_itemKeyIndex != -1) {
                        int _cursorIndexOfId = y.a.a.a.a.a(_cursor, "id");
                        int _cursorIndexOfQuestionId = y.a.a.a.a.a(_cursor, "questionId");
                        int _cursorIndexOfInterviewId = y.a.a.a.a.a(_cursor, "interviewId");
                        int _cursorIndexOfUploadStatus = y.a.a.a.a.a(_cursor, "uploadStatus");
                        int _cursorIndexOfUploadProgress = y.a.a.a.a.a(_cursor, "uploadProgress");
                        int _cursorIndexOfVideoUri = y.a.a.a.a.a(_cursor, "videoPath");

                        while (_cursor.moveToNext()) {
                            long _tmpKey = _cursor.getLong(_itemKeyIndex);
                            // Only rows whose questionId was requested are stored; if several rows
                            // share a questionId, the last one read wins.
                            if (statusMap.a(_tmpKey)) {
                                long _tmpId;
                                // A missing column falls back to 0, 0.0 or null rather than
                                // failing.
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
                                statusMap.c(_tmpKey, _item_1);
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
