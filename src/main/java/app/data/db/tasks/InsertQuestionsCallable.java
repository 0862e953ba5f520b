/*
 * Inserts a whole list of questions in one transaction, so either every row is written or, if any
 * insert throws, none is; the result is Unit for the suspending DAO call.
 */
package app.data.db.tasks;

import java.util.List;
import java.util.concurrent.Callable;

import app.data.db.entity.Question;
import kotlin.Unit;

public class InsertQuestionsCallable implements Callable {

    public final QuestionDaoImpl dao;
    public final List questions;

    public InsertQuestionsCallable(QuestionDaoImpl dao, List questions) {
        this.dao = dao;
        this.questions = questions;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            // One shared statement is bound and executed per question, then released.
            dao.questionInsertAdapter.insert(this.questions);
            // An empty list still opens and commits an empty transaction.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending without the success mark rolls back any rows already inserted in this batch.
            dao.database.endTransaction();
        }
    }
}
