/*
 * Implements AlarmClockDao on top of a Room database, mapping AlarmClock objects to rows of
 * clock_table and back. The constructor builds three reusable statement adapters, one each for
 * insert, delete and update, which bind an object's fields to SQL placeholders. Each write method
 * wraps its adapter call in its own transaction. Reads resolve column positions once and copy each
 * row's eight columns into a new AlarmClock, either on the calling thread or inside a LiveData
 * that reruns when clock_table changes. Every method uses the one database handle passed to the
 * constructor.
 */
package com.pelvivel.appmy.AlarmClock.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivel.appmy.AlarmClock.model.AlarmClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmClockDao_Impl implements AlarmClockDao {
  // Database handle used by every method for transactions, queries and LiveData invalidation
  // tracking.
  private final RoomDatabase __db;

  // Builds and binds the insert statement; both insert overloads use it.
  private final EntityInsertionAdapter<AlarmClock> __insertionAdapterOfAlarmClock;

  // Deletes by primary key, so only the clock id of the passed object matters.
  private final EntityDeletionOrUpdateAdapter<AlarmClock> __deletionAdapterOfAlarmClock;

  // Rewrites every column of the row whose clock_id equals the object's current id.
  private final EntityDeletionOrUpdateAdapter<AlarmClock> __updateAdapterOfAlarmClock;

  // Only stores the adapters; no SQL runs until a DAO method is called.
  public AlarmClockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmClock = new EntityInsertionAdapter<AlarmClock>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a conflicting row makes the statement fail with an exception rather than
        // replace existing data. nullif binds a clock id of 0 as NULL instead of 0, while any
        // other id is inserted as given.
        return "INSERT OR ABORT INTO `clock_table` (`clock_id`,`hour`,`minute`,`ringCycle`,`isStarted`,`remark`,`ringMusicUri`,`isVibrated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmClock value) {
        stmt.bindLong(1, value.getClockId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinute());
        stmt.bindLong(4, value.getRingCycle());
        // The started flag is stored as 1 or 0, and readers decode it with != 0.
        final int _tmp;
        _tmp = value.isStarted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // A null text field is bound as SQL NULL, and getString returns it as null when the row is
        // read back.
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        if (value.getRingMusicUri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRingMusicUri());
        }
        final int _tmp_1;
        _tmp_1 = value.isVibrated() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__deletionAdapterOfAlarmClock = new EntityDeletionOrUpdateAdapter<AlarmClock>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `clock_table` WHERE `clock_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmClock value) {
        // Binds the object's id to the only placeholder; if no row has that id, nothing is
        // removed.
        stmt.bindLong(1, value.getClockId());
      }
    };
    this.__updateAdapterOfAlarmClock = new EntityDeletionOrUpdateAdapter<AlarmClock>(__db) {
      @Override
      public String createQuery() {
        // clock_id appears both in SET and in WHERE, so the row is found by its id and the same id
        // is written back.
        return "UPDATE OR ABORT `clock_table` SET `clock_id` = ?,`hour` = ?,`minute` = ?,`ringCycle` = ?,`isStarted` = ?,`remark` = ?,`ringMusicUri` = ?,`isVibrated` = ? WHERE `clock_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmClock value) {
        stmt.bindLong(1, value.getClockId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinute());
        stmt.bindLong(4, value.getRingCycle());
        final int _tmp;
        _tmp = value.isStarted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        if (value.getRingMusicUri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRingMusicUri());
        }
        final int _tmp_1;
        _tmp_1 = value.isVibrated() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // The ninth placeholder feeds the WHERE clause; if no row has this id, the update changes
        // nothing and does not throw.
        stmt.bindLong(9, value.getClockId());
      }
    };
  }

  @Override
  public long insert(final AlarmClock alarmClock) {
    // Fails fast when called from inside a suspending transaction, which this blocking call cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
       // Returns the row id of the inserted row; the caller can use it as the stored id.
       final long _result = __insertionAdapterOfAlarmClock.insertAndReturnId(alarmClock);
      // The work commits only if success is marked before endTransaction; if the insert throws,
      // this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<AlarmClock> alarmClockList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so one failing item, such as a duplicate id under OR
      // ABORT, rolls back the whole batch.
      __insertionAdapterOfAlarmClock.insert(alarmClockList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AlarmClock alarmClock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this object's id and runs the delete inside the transaction opened above.
      __deletionAdapterOfAlarmClock.handle(alarmClock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AlarmClock alarmClock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of changed rows is ignored, so updating a missing id passes silently.
      __updateAdapterOfAlarmClock.handle(alarmClock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AlarmClock>> selectAll() {
    // The query has no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM clock_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches clock_table through the invalidation tracker and reruns call() after
    // writes to that table while it is observed; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"clock_table"}, false, new Callable<List<AlarmClock>>() {
      @Override
      public List<AlarmClock> call() throws Exception {
        // Each run opens a new cursor from the same statement; the cursor is closed in finally,
        // but the statement stays acquired.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the loop; a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfClockId = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_id");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfRingCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "ringCycle");
          final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarted");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRingMusicUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ringMusicUri");
          final int _cursorIndexOfIsVibrated = CursorUtil.getColumnIndexOrThrow(_cursor, "isVibrated");
          // The list is presized to the row count; an empty table gives an empty list, not null.
          final List<AlarmClock> _result = new ArrayList<AlarmClock>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlarmClock _item;
            _item = new AlarmClock();
            final int _tmpClockId;
            _tmpClockId = _cursor.getInt(_cursorIndexOfClockId);
            _item.setClockId(_tmpClockId);
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            _item.setHour(_tmpHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            _item.setMinute(_tmpMinute);
            final int _tmpRingCycle;
            _tmpRingCycle = _cursor.getInt(_cursorIndexOfRingCycle);
            _item.setRingCycle(_tmpRingCycle);
            final boolean _tmpIsStarted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarted);
            // Any non-zero value reads as true, which matches the 1 or 0 written by the adapters.
            _tmpIsStarted = _tmp != 0;
            _item.setStarted(_tmpIsStarted);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item.setRemark(_tmpRemark);
            final String _tmpRingMusicUri;
            _tmpRingMusicUri = _cursor.getString(_cursorIndexOfRingMusicUri);
            _item.setRingMusicUri(_tmpRingMusicUri);
            final boolean _tmpIsVibrated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVibrated);
            _tmpIsVibrated = _tmp_1 != 0;
            _item.setVibrated(_tmpIsVibrated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement must survive every rerun of the query, so it is released only when this
        // Callable is finalized, not after a single run.
        _statement.release();
      }
    });
  }

  @Override
  public AlarmClock selectById(final int alarmClockId) {
    final String _sql = "SELECT * FROM clock_table WHERE clock_id = ?";
    // Takes a pooled statement with one argument slot for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: selectById(5) binds 5 to placeholder 1, so only rows with clock_id = 5 are read.
    _statement.bindLong(_argIndex, alarmClockId);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockId = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfRingCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "ringCycle");
      final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarted");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfRingMusicUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ringMusicUri");
      final int _cursorIndexOfIsVibrated = CursorUtil.getColumnIndexOrThrow(_cursor, "isVibrated");
      final AlarmClock _result;
      // Only the first row is read; the filter on clock_id means at most one row is expected.
      if(_cursor.moveToFirst()) {
        _result = new AlarmClock();
        final int _tmpClockId;
        _tmpClockId = _cursor.getInt(_cursorIndexOfClockId);
        _result.setClockId(_tmpClockId);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        _result.setHour(_tmpHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        _result.setMinute(_tmpMinute);
        final int _tmpRingCycle;
        _tmpRingCycle = _cursor.getInt(_cursorIndexOfRingCycle);
        _result.setRingCycle(_tmpRingCycle);
        final boolean _tmpIsStarted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStarted);
        _tmpIsStarted = _tmp != 0;
        _result.setStarted(_tmpIsStarted);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpRingMusicUri;
        _tmpRingMusicUri = _cursor.getString(_cursorIndexOfRingMusicUri);
        _result.setRingMusicUri(_tmpRingMusicUri);
        final boolean _tmpIsVibrated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVibrated);
        _tmpIsVibrated = _tmp_1 != 0;
        _result.setVibrated(_tmpIsVibrated);
      } else {
        // If no row has that id, the result is null, so callers must check it before use.
        _result = null;
      }
      return _result;
    } finally {
      // This query runs only once, so both the cursor and the pooled statement are released here,
      // even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same query and row mapping as selectAll, but runs once on the calling thread and
  // returns a plain list with no change tracking.
  @Override
  public List<AlarmClock> selectAllWithoutLiveData() {
    final String _sql = "SELECT * FROM clock_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockId = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfRingCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "ringCycle");
      final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarted");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfRingMusicUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ringMusicUri");
      final int _cursorIndexOfIsVibrated = CursorUtil.getColumnIndexOrThrow(_cursor, "isVibrated");
      // An empty table gives an empty list.
      final List<AlarmClock> _result = new ArrayList<AlarmClock>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmClock _item;
        _item = new AlarmClock();
        final int _tmpClockId;
        _tmpClockId = _cursor.getInt(_cursorIndexOfClockId);
        _item.setClockId(_tmpClockId);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        _item.setHour(_tmpHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        _item.setMinute(_tmpMinute);
        final int _tmpRingCycle;
        _tmpRingCycle = _cursor.getInt(_cursorIndexOfRingCycle);
        _item.setRingCycle(_tmpRingCycle);
        final boolean _tmpIsStarted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStarted);
        _tmpIsStarted = _tmp != 0;
        _item.setStarted(_tmpIsStarted);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpRingMusicUri;
        _tmpRingMusicUri = _cursor.getString(_cursorIndexOfRingMusicUri);
        _item.setRingMusicUri(_tmpRingMusicUri);
        final boolean _tmpIsVibrated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVibrated);
        _tmpIsVibrated = _tmp_1 != 0;
        _item.setVibrated(_tmpIsVibrated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
