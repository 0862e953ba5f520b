/*
 * Deletes one QuestionStatus row inside a transaction on the DAO's database, and returns Unit so
 * the coroutine DAO method that runs it through CoroutinesRoom can resume.
 */
package app.data.db.tasks;

import java.util.concurrent.Callable;

import app.data.db.entity.QuestionStatus;
import kotlin.Unit;

public class DeleteStatusCallable implements Callable {

    public final QuestionDaoImpl dao;
    public final QuestionStatus status;

    public DeleteStatusCallable(QuestionDaoImpl dao, QuestionStatus status) {
        this.dao = dao;
        this.status = status;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.statusDeleteAdapter.handle(this.status);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
