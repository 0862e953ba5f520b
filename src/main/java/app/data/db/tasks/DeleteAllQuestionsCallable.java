/*
 * Executes the DAO's questionDeleteAll statement in a transaction and returns Kotlin's Unit,
 * marking the transaction successful only after the delete runs without throwing.
 */
package app.data.db.tasks;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * Same pattern as DeleteAllInterviewsCallable, but for the questionDeleteAll statement.
 */
public class DeleteAllQuestionsCallable implements Callable<Object> {

    public final QuestionDaoImpl parent;

    public DeleteAllQuestionsCallable(QuestionDaoImpl dao) { this.parent = dao; }

    @Override
    public Object call() {
        SupportSQLiteStatement statement = parent.questionDeleteAll
                .acquire();
        // Acquiring before beginTransaction means a failing acquire leaves no transaction open and
        // no statement to release.
        parent.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            parent.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            parent.database.endTransaction();
            parent.questionDeleteAll.release(statement);
        }
    }
}
