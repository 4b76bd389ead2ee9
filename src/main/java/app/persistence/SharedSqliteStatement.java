/*
 * Hands out SQL statements built from a subclass's query. Callers that take turns reuse one shared
 * statement, and any caller that arrives while the shared one is out gets a separately built
 * statement. acquire and release must be paired, and the executing flag alone marks the shared
 * statement as busy.
 */
package app.persistence;

import androidx.work.impl.WorkDatabase;

import app.sqlite.SupportSqliteStatement;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSqliteStatement {
    public final AtomicBoolean executing;
    public final L5.k_2 cachedStatement;

    public final WorkDatabase database;

    public SharedSqliteStatement(WorkDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        final AtomicBoolean executing = new AtomicBoolean(false);
        this.executing = executing;
        SwitchLambda initializer = new SwitchLambda(0,this);
        // Its initializer is case 0 of SwitchLambda, which calls createStatement.
        this.cachedStatement = new L5.k_2(initializer);
    }

    public abstract String createQuery();

    public final SupportSqliteStatement acquire() {
        this.database.a();
        // Only the caller that flips the flag from false to true gets the shared statement; a
        // second caller before release gets a new one.
        if(this.executing.compareAndSet(false, true)) {
            return (SupportSqliteStatement)this.cachedStatement.getValue();
        }
        return this.createStatement();
    }

    public final SupportSqliteStatement createStatement() {
        String s = this.createQuery();
        WorkDatabase workDatabase = this.database;
        workDatabase.getClass();
        workDatabase.a();
        workDatabase.b();
        return workDatabase.h().e0().w(s);
    }

    public final void release(SupportSqliteStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        // This is an identity check, so releasing a separately built statement leaves the flag set
        // for whoever holds the shared one.
        if(statement == ((SupportSqliteStatement)this.cachedStatement.getValue())) {
            this.executing.set(false);
        }
    }
}
