package app.data.db.tasks;

import java.util.concurrent.Callable;

import p.n;

/**
 * Runs the delete held in parent.interviewDeleteAll and hands the statement back to it afterwards.
 */
public class ClearStatementCallable implements Callable<Object> {

    public final QuestionDaoImpl parent;

    public ClearStatementCallable(QuestionDaoImpl dao) { this.parent = dao; }

    @Override
    public Object call() {
        z.c0.a.f statement = parent.interviewDeleteAll
                .a();
        parent.database.c();
        try {
            statement.b();
            parent.database.n();
            return n.a;
        } finally {
            parent.database.e();
            parent.interviewDeleteAll.a(statement);
        }
    }
}
