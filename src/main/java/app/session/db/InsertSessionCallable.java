package app.session.db;

import kotlin.Unit;

import app.session2.UserSession;

import java.util.concurrent.Callable;

public final class InsertSessionCallable implements Callable<Unit> {
    public final UserSession session;
    public final SessionDaoImpl dao;

    public InsertSessionCallable(SessionDaoImpl dao, UserSession session) {
        this.dao = dao;
        this.session = session;
    }

    @Override
    public Unit call() {
        // setTransactionSuccessful is reached only when the insert returns normally. endTransaction runs on every path, including
        // when the insert throws.
        dao.__db.beginTransaction();
        try {
            dao.__insertAdapterOfUserSession.insert(session);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
