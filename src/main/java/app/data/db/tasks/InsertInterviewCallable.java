package app.data.db.tasks;

import java.util.concurrent.Callable;

import app.data.db.entity.Interview2;

import p.n;

/**
 * Inserts one interview through parent.interviewInsertAdapter and returns n.a.
 */
public class InsertInterviewCallable implements Callable<Object> {

    public final QuestionDaoImpl parent;
    public final Interview2 interview;

    public InsertInterviewCallable(QuestionDaoImpl dao, Interview2 interview) {
        this.parent = dao;
        this.interview = interview;
    }

    @Override
    public Object call() {
        parent.database.c();
        try {
            parent.interviewInsertAdapter.a(interview);
            parent.database.n();
            return n.a;
        } finally {
            parent.database.e();
        }
    }
}
