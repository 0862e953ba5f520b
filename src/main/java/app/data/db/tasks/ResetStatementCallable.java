package app.data.db.tasks;

import java.util.concurrent.Callable;

import p.n;

/**
 * Same pattern as ClearStatementCallable, but for the questionDeleteAll statement.
 */
public class ResetStatementCallable implements Callable<Object> {

    public final QuestionDaoImpl parent;

    public ResetStatementCallable(QuestionDaoImpl dao) { this.parent = dao; }

    @Override
    public Object call() {
        z.c0.a.f statement = parent.questionDeleteAll
                .a();
        parent.database.c();
        try {
            statement.b();
            parent.database.n();
            return n.a;
        } finally {
            parent.database.e();
            parent.questionDeleteAll.a(statement);
        }
    }
}
