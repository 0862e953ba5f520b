/*
 * Inserts one Interview through the DAO's interviewInsertAdapter inside a transaction and returns
 * Kotlin's Unit; if the insert throws, setTransactionSuccessful is skipped, so endTransaction in
 * the finally block rolls the insert back.
 */
package app.data.db.tasks;

import java.util.concurrent.Callable;

import app.data.db.entity.Interview;

import kotlin.Unit;

public class InsertInterviewCallable implements Callable<Object> {

    public final QuestionDaoImpl parent;
    public final Interview interview;

    public InsertInterviewCallable(QuestionDaoImpl dao, Interview interview) {
        this.parent = dao;
        this.interview = interview;
    }

    @Override
    public Object call() {
        parent.database.beginTransaction();
        try {
            parent.interviewInsertAdapter.insert(interview);
            parent.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            parent.database.endTransaction();
        }
    }
}
