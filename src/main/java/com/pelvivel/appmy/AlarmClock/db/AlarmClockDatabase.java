/*
 * Gives one shared database instance to all callers through double-checked locking. The volatile
 * field makes the fully built instance visible to other threads. The application context is used
 * so the database does not hold on to an activity.
 */
package com.pelvivel.appmy.AlarmClock.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelvivel.appmy.AlarmClock.model.AlarmClock;

/**
 * 闹钟库 alarm_clock.db，只有 clock_table 一张表；Room 按名字找到同目录的 AlarmClockDatabase_Impl。
 */
@Database(entities = {AlarmClock.class}, version = 1, exportSchema = false)
public abstract class AlarmClockDatabase extends RoomDatabase {

    private static volatile AlarmClockDatabase instance;

    public abstract AlarmClockDao alarmClockDao();

    public static AlarmClockDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AlarmClockDatabase.class) {
                if (instance == null) {
                    // No allowMainThreadQueries is set, so Room rejects DAO calls on the main
                    // thread. That is why the view model and the receiver use worker threads.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AlarmClockDatabase.class, "alarm_clock.db").build();
                }
            }
        }
        return instance;
    }
}
