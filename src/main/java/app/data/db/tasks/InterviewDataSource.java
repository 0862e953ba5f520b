/*
 * Maps each page's cursor rows to Interview objects for a Room limit/offset paging source: the
 * superclass runs the query with a limit and offset and passes the resulting cursor to
 * convertRows, which reads five columns per row and builds one Interview each.
 */
package app.data.db.tasks;

import android.database.Cursor;

import app.data.db.entity.Interview;
import app.databinding.BindingAdapters;

import java.util.ArrayList;
import java.util.List;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

/**
 * Pages Interview rows. Each row needs the columns id, title, questionsCount, answersCount and
 * shareLink.
 */
public class InterviewDataSource extends LimitOffsetDataSource<Interview> {

    public InterviewDataSource(DataSource.Factory<Integer, Interview> factory,
                               RoomDatabase database,
                               RoomSQLiteQuery query,
                               boolean clearSnapshot,
                               String... observedTables) {
        // The observed table names let the superclass invalidate this source when those tables
        // change.
        super(database, query, clearSnapshot, observedTables);
    }

    @Override
    protected List<Interview> convertRows(Cursor cursor) {
        // Column positions are resolved once per call, before the loop, and reused for every row.
        int _cursorIndexOfId = BindingAdapters.getColumnIndex(cursor, "id");
        int _cursorIndexOfTitle = BindingAdapters.getColumnIndex(cursor, "title");
        int _cursorIndexOfQuestionsCount = BindingAdapters.getColumnIndex(cursor, "questionsCount");
        int _cursorIndexOfAnswersCount = BindingAdapters.getColumnIndex(cursor, "answersCount");
        int _cursorIndexOfShareLink = BindingAdapters.getColumnIndex(cursor, "shareLink");
        // getCount only presizes the list; the loop reads from the cursor's current position to
        // the end, one Interview per row.
        final List<Interview> _res = new ArrayList<Interview>(cursor.getCount());
        while(cursor.moveToNext()) {
            final Interview _item;
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            final int _tmpQuestionsCount;
            _tmpQuestionsCount = cursor.getInt(_cursorIndexOfQuestionsCount);
            final int _tmpAnswersCount;
            _tmpAnswersCount = cursor.getInt(_cursorIndexOfAnswersCount);
            final String _tmpShareLink;
            _tmpShareLink = cursor.getString(_cursorIndexOfShareLink);
            // The argument order must match the Interview constructor, whose two ints and two
            // Strings could silently swap.
            _item = new Interview(_tmpId,_tmpTitle,_tmpQuestionsCount,_tmpAnswersCount,_tmpShareLink);
            _res.add(_item);
        }
        // The list keeps cursor order, which is the query's row order for this page.
        return _res;
    }
}
