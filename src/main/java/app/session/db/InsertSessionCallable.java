package app.session.db;

import ai.s_2;

import app.session2.UserSession;

import java.util.concurrent.Callable;

public final class InsertSessionCallable implements Callable<s_2> {
    public final UserSession session;
    public final SessionDaoImpl dao;

    public InsertSessionCallable(SessionDaoImpl dao, UserSession session) {
        this.dao = dao;
        this.session = session;
    }

    @Override
    public s_2 call() {
        // n() is reached only when the insert returns normally. j() runs on every path, including
        // when the insert throws.
        dao.__db.c();
        try {
            dao.__insertAdapterOfUserSession.e(session);
            dao.__db.n();
            return s_2.a;
        } finally {
            dao.__db.j();
        }
    }
}
