package app.data.db.tasks;

import android.database.Cursor;

import app.data.db.entity.Interview2;
import app.databinding.BindingAdapters;

import java.util.ArrayList;
import java.util.List;

import z.a0.l;

/**
 * Pages Interview2 rows. Each row needs the columns id, title, questionsCount, answersCount and
 * shareLink.
 */
public class InterviewDataSource extends z.a0.t.a<Interview2> {

    public InterviewDataSource(QuestionDaoImpl.InterviewDataSourceFactory factory,
                               z.a0.j database,
                               l query,
                               boolean clearSnapshot,
                               String... observedTables) {
        super(database, query, clearSnapshot, observedTables);
    }

    @Override
    public List<Interview2> a(Cursor cursor) {
        int _cursorIndexOfId = BindingAdapters.getColumnIndex(cursor, "id");
        int _cursorIndexOfTitle = BindingAdapters.getColumnIndex(cursor, "title");
        int _cursorIndexOfQuestionsCount = BindingAdapters.getColumnIndex(cursor, "questionsCount");
        int _cursorIndexOfAnswersCount = BindingAdapters.getColumnIndex(cursor, "answersCount");
        int _cursorIndexOfShareLink = BindingAdapters.getColumnIndex(cursor, "shareLink");
        // Sizing the list to getCount() avoids regrowth, since every remaining row adds exactly
        // one item.
        final List<Interview2> _res = new ArrayList<Interview2>(cursor.getCount());
        while(cursor.moveToNext()) {
            final Interview2 _item;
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
            // The argument order must match the Interview2 constructor, whose two ints and two
            // Strings could silently swap.
            _item = new Interview2(_tmpId,_tmpTitle,_tmpQuestionsCount,_tmpAnswersCount,_tmpShareLink);
            _res.add(_item);
        }
        return _res;
    }
}
