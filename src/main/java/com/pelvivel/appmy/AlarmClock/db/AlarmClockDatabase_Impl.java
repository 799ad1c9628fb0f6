/*
 * Room's databaseBuilder instantiates this class. createOpenHelper creates clock_table on first
 * open. onOpen stores the open database and starts invalidation tracking, so observed queries are
 * re-run after writes to clock_table. clearAllTables empties the table inside a transaction, and
 * alarmClockDao lazily creates a single DAO for this database.
 */
package com.pelvivel.appmy.AlarmClock.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * AlarmClockDatabase 的实现（项目不跑注解处理器，这里按 Room 生成代码的样子手写）：
 * 建 clock_table，列与 AlarmClockDao_Impl 的 SQL 一一对应。
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmClockDatabase_Impl extends AlarmClockDatabase {

  // volatile so the unlocked read in alarmClockDao sees a DAO that has been fully constructed.
  private volatile AlarmClockDao _alarmClockDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new SupportSQLiteOpenHelper.Callback(1) {
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Column names must match AlarmClock: clock_id, isStarted and isVibrated come from
        // @ColumnInfo, and the other columns use the field names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clock_table` (`clock_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `ringCycle` INTEGER NOT NULL, `isStarted` INTEGER NOT NULL, `remark` TEXT, `ringMusicUri` TEXT, `isVibrated` INTEGER NOT NULL)");
      }

      @Override
      public void onUpgrade(SupportSQLiteDatabase _db, int oldVersion, int newVersion) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // 记下已打开的库（isOpen() 看它；没有它 InvalidationTracker 从不通知），再让 InvalidationTracker
        // 装好触发器，selectAll 的 LiveData 才会随表变化刷新
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    };
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only clock_table is tracked; observers of queries on this table are notified when it
    // changes.
    return new InvalidationTracker(this, "clock_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so it commits as a single unit or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `clock_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public AlarmClockDao alarmClockDao() {
    // Fast path once the DAO exists, so later calls skip the lock.
    if (_alarmClockDao != null) {
      return _alarmClockDao;
    }
    synchronized (this) {
      if (_alarmClockDao == null) {
        _alarmClockDao = new AlarmClockDao_Impl(this);
      }
      return _alarmClockDao;
    }
  }
}
