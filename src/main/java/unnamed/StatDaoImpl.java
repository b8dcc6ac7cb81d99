/*
 * Implements the StatDao operations over a Room database for Stat records: inserting one or many,
 * reading every row back into Stat objects, counting rows, and running delete statements, some
 * fixed and some keyed by a list of strings. The constructor builds one insertion adapter and two
 * shared statements tied to the given database. Each write method opens a transaction and commits
 * it only when the statement runs without throwing. Inserts and reads map the same seven Stat
 * fields, storing the two flags as 0 or 1. Every method also times itself and prints the elapsed
 * milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class StatDaoImpl implements StatDao {
  // Database that every statement is compiled against and whose transactions the write methods
  // begin and end.
  private final RoomDatabase database;

  // Turns Stat objects into bound insert statements; insert and insertAll both go through it.
  private final EntityInsertionAdapter<Stat> statInsertionAdapter;

  // Cached statement run by clearAll; acquire and release hand out one reusable compiled instance.
  private final SharedSQLiteStatement clearStatement;

  // Cached statement run by deleteAll, shared the same way as clearStatement.
  private final SharedSQLiteStatement deleteAllStatement;

  public StatDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.statInsertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
		// Start of the elapsed-time check used throughout this class: the block after the work
		// subtracts this from the end time and prints only when the difference exceeds the
		// threshold.
		long startTime=java.lang.System.currentTimeMillis();
        // The adapter passes an untyped entity, so anything but a Stat fails here with a
        // ClassCastException.
        bindEntity(statement, (Stat) entity);
		{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394008L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
      }

      @Override
      public String createQuery() {
		long startTime=java.lang.System.currentTimeMillis();
        // Insert SQL whose seven parameters bindEntity fills; the adapter compiles it once and
        // reuses the statement.
        final String _query = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
		{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394008L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return _query;
      }

      // Binds the entity's fields to the insert statement's seven parameters
      public void bindEntity(SupportSQLiteStatement statement, Stat stat) {
		long startTime=java.lang.System.currentTimeMillis();
        // SQLite parameter indexes start at 1, so the id goes first and the other six fields
        // follow in a fixed order.
        statement.bindLong(1, stat.id);
        final String _tmpSessionId = stat.sessionId;
        // A null string field is bound as SQL NULL instead of being passed to bindString.
        if (_tmpSessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpSessionId);
        }
        final String _tmpEventName = stat.eventName;
        if (_tmpEventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpEventName);
        }
        final String _tmpContent = stat.content;
        if (_tmpContent == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpContent);
        }
        statement.bindLong(5, stat.statCacheTime);
        // Booleans are stored as 1 or 0; getAll reads any nonzero value back as true.
        statement.bindLong(6, (long) (stat.uploadEnable ? 1 : 0));
        statement.bindLong(7, (long) (stat.uploadSuccess ? 1 : 0));
		{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394008L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
      }
    };
    // Built with the same database, so acquire returns a statement compiled against it.
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
		long startTime=java.lang.System.currentTimeMillis();
        unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _query = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
		{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394009L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
		long startTime=java.lang.System.currentTimeMillis();
        unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _query = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
		{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394009L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return _query;
      }
    };
  }

  // Returns the shared immutable empty list, so any attempt to add to it throws
  // UnsupportedOperationException.
  public static List<Class<?>> getEmptyClasses() {
    long startTime=java.lang.System.currentTimeMillis();
        final List<Class<?>> classes = Collections.emptyList();
		{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394009L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return classes;
  }

  @Override
  public void deleteAll() {
		long startTime=java.lang.System.currentTimeMillis();
    // Room's check that this blocking call is not made from inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    // The cached statement must be released in the finally block so later calls can reuse it.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marks the transaction for commit; if executeUpdateDelete throws, this is skipped and
      // endTransaction rolls back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteAllStatement.release(_stmt);
	  	{
			// Inside finally, so the elapsed time is checked even when the statement throws.
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394009L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
  	}
  }

  @Override
  public void deleteByIds(List<String> eventIs) {
		long startTime=java.lang.System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    // The SQL is rebuilt on every call because the placeholder count depends on the list; a null
    // list throws at size().
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Appends one comma-separated placeholder per element, e.g. three ids give ?,?,?; an empty
    // list adds none.
    StringUtil.appendPlaceholders(_stringBuilder, eventIs.size());
    _stringBuilder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Binding starts at index 1 and advances once per element, so element k fills placeholder k; a
    // null element binds SQL NULL.
    int _argIndex = 1;
    final String _sql = _stringBuilder.toString();
    // Compiled fresh instead of taken from a shared statement, since its text changes with the
    // list size.
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    for (String _item : eventIs) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
	  	{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394009L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
  }

  @Override
  public void deleteByNames(List<String> names) {
		long startTime=java.lang.System.currentTimeMillis();
    // Same steps as deleteByIds, with the names list supplying both the placeholder count and the
    // bound values.
    this.database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, names.size());
    _stringBuilder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    int _argIndex = 1;
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    for (String _item : names) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
	  	{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394009L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
  }

  @Override
  public void insertAll(List<Stat> statList) {
		long startTime=java.lang.System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All elements go in one transaction, so a failure on any of them rolls back those inserted
      // before it.
      statInsertionAdapter.insert(statList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
	  	{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394009L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
  }

  @Override
  public void insert(Stat stat) {
		long startTime=java.lang.System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Even a single insert runs in a transaction, committed only if the adapter returns
      // normally.
      statInsertionAdapter.insert(stat);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
	  	{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394009L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
  }

  @Override
  public List<Stat> getAll() {
		long startTime=java.lang.System.currentTimeMillis();
    unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    // The query takes zero bound arguments; the pooled query object is released in finally after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // false asks for the cursor as returned instead of a copied in-memory one; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Columns are found by name, so their order in the result does not matter; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Presized to the row count; an empty table yields an empty list, not null.
      List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        final int _tmpId;
        // The id column is read with getInt, though bindEntity writes it with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSessionId;
        // Null checks keep SQL NULL as a null String in the Stat object, mirroring how bindEntity
        // wrote it.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.sessionId = _tmpSessionId;
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _item.eventName = _tmpEventName;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.content = _tmpContent;
        final long _tmpStatCacheTime;
        _tmpStatCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        _item.statCacheTime = _tmpStatCacheTime;
        final boolean _tmpUploadEnable;
        final int _tmp;
        // Any nonzero stored value reads as true, e.g. 2 becomes true and 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        _tmpUploadEnable = _tmp != 0;
        _item.uploadEnable = _tmpUploadEnable;
        final boolean _tmpUploadSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _tmpUploadSuccess = _tmp_1 != 0;
        _item.uploadSuccess = _tmpUploadSuccess;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
	  	{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394009L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
  }

  @Override
  public int count() {
		long startTime=java.lang.System.currentTimeMillis();
    unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // Same query path as getAll, with no bound arguments and no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      // Takes the first column of the first row; a result with no rows gives 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
	  	{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394009L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
  }

  @Override
  public void clearAll() {
		long startTime=java.lang.System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    this.database.beginTransaction();
    try {
      // Runs the cached statement; the changed-row count it returns is not used.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      clearStatement.release(_stmt);
	  	{
			long endTime = java.lang.System.currentTimeMillis();
			if ((endTime - startTime) > 1709279394009L
					) System.out.println(endTime - startTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
  }
}
