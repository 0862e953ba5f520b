package app.data.db.tasks;

import java.util.List;
import java.util.concurrent.Callable;

import app.data.db.entity.Question;
import p.n;

/**
 * Inserts a list of questions inside one transaction so either every row lands or none do.
 */
public class InsertQuestionsCallable implements Callable {

    public final QuestionDaoImpl dao;
    public final List questions;

    public InsertQuestionsCallable(QuestionDaoImpl dao, List questions) {
        this.dao = dao;
        this.questions = questions;
    }

    @Override
    public Object call() {
        // Begin, mark successful, then end in finally; an exception skips the success mark so the
        // transaction rolls back.
        dao.database.c();
        try {
            // One shared statement is bound and executed per question, then released.
            z.c0.a.f statement = dao.questionInsertAdapter.a();
            try {
                for (Object question : this.questions) {
                    dao.questionInsertAdapter.a(statement, (Question) question);
                    ((z.c0.a.g.f) statement).a();
                }
            } finally {
                // Runs even if binding or executing a row throws, so the shared statement is
                // always handed back.
                dao.questionInsertAdapter.a(statement);
            }
            // Only reached after every row has been executed.
            dao.database.n();
            return n.a;
        } finally {
            dao.database.e();
        }
    }
}
