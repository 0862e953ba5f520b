/*
 * Runs the DAO's shared interviewDeleteAll statement in a transaction and returns Kotlin's Unit;
 * the delete commits only if executeUpdateDelete returns normally.
 */
package app.data.db.tasks;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public class DeleteAllInterviewsCallable implements Callable<Object> {

    public final QuestionDaoImpl parent;

    public DeleteAllInterviewsCallable(QuestionDaoImpl dao) { this.parent = dao; }

    @Override
    public Object call() {
        SupportSQLiteStatement statement = parent.interviewDeleteAll
                .acquire();
        parent.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            parent.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            parent.database.endTransaction();
            // Releasing in the finally block, after endTransaction, hands the borrowed statement
            // back to the DAO even when the delete throws.
            parent.interviewDeleteAll.release(statement);
        }
    }
}
