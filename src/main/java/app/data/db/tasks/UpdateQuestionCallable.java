/*
 * Rewrites one Question row by its id inside a transaction, for the coroutine DAO method that runs
 * it through CoroutinesRoom, and returns Unit when committed.
 */
package app.data.db.tasks;

import java.util.concurrent.Callable;

import app.data.db.entity.Question;
import kotlin.Unit;

public class UpdateQuestionCallable implements Callable {

    public final QuestionDaoImpl dao;
    public final Question question;

    public UpdateQuestionCallable(QuestionDaoImpl dao, Question question) {
        this.dao = dao;
        this.question = question;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            // If no row has this id, nothing changes and the transaction still commits; a
            // constraint failure throws and ends the transaction without the success mark.
            dao.questionUpdateAdapter.handle(this.question);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
