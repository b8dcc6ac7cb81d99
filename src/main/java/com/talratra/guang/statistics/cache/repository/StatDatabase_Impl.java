/*
 * Supplies Room's open helper for the stat table: it creates or drops the table and, on open,
 * checks only that the table is there before starting the invalidation tracker. The DAO is built
 * lazily, once per database.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

/**
 * The implementation Room looks up for {@link StatDatabase}: it creates the stat table and hands out the first
 * commit's DAO, {@link StatDaoImpl}.
 */
public final class StatDatabase_Impl extends StatDatabase {
    /**
     * volatile, so a thread that sees a non-null value also sees the fully constructed DAO in the
     * double-checked lock below.
     */
    private volatile StatDao statDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version 1 here matches the @Database version; the delegate tells RoomOpenHelper how
        // to build and check this schema.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The columns mirror Stat's fields: strings as nullable TEXT, booleans and the
                // long as INTEGER NOT NULL, and an autoincrementing id, so ids aren't reused after
                // rows are deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`sessionId` TEXT, `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, "
                        + "`uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `stat`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database and starts the tracker on it, so the tracker can
                // observe the stat table.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected info lists no columns and only the names are compared, so any
                // existing stat table passes whatever its columns, and a missing one fails.
                TableInfo expected = new TableInfo("stat", new HashMap<>(), new HashSet<>(), new HashSet<>());
                TableInfo existing = TableInfo.read(db, "stat");
                return new RoomOpenHelper.ValidationResult(existing.name != null && existing.name.equals(expected.name),
                        "stat");
            }
        };
        // Both identity hashes are the fixed text stat-1, which Room stores in the file and
        // compares on later opens.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "stat-1", "stat-1"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Registers stat as the one table whose changes the tracker watches.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "stat");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread. The delete runs inside a transaction, so
        // either all rows go or none do.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `stat`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public StatDao statDao() {
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) {
                    // Built at most once per database instance and bound to this database.
                    statDao = new StatDaoImpl(this);
                }
            }
        }
        return statDao;
    }
}
