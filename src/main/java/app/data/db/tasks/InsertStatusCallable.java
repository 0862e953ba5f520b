/*
 * Inserts or replaces one QuestionStatus row inside a transaction and returns Unit to the
 * coroutine DAO call that runs it.
 */
package app.data.db.tasks;

import java.util.concurrent.Callable;

import app.data.db.entity.QuestionStatus;
import kotlin.Unit;

public class InsertStatusCallable implements Callable {

    public final QuestionDaoImpl dao;
    public final QuestionStatus status;

    public InsertStatusCallable(QuestionDaoImpl dao, QuestionStatus status) {
        this.dao = dao;
        this.status = status;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            // The status adapter sends an id of 0 as NULL, so id 0 adds a new row while an
            // existing id replaces that row.
            dao.statusInsertAdapter.insert(this.status);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
