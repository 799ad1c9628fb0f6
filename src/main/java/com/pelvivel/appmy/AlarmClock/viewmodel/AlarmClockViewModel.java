/*
 * Gives screens the alarm list as LiveData and runs inserts, updates and deletes off the main
 * thread. The DAO comes from the shared AlarmClockDatabase, and the list query is fetched once per
 * ViewModel. Each write is queued on a single static executor, and Room's invalidation tracking
 * then pushes the changed list to observers.
 */
package com.pelvivel.appmy.AlarmClock.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pelvivel.appmy.AlarmClock.db.AlarmClockDao;
import com.pelvivel.appmy.AlarmClock.db.AlarmClockDatabase;
import com.pelvivel.appmy.AlarmClock.model.AlarmClock;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 闹钟列表：读走 Room 的 LiveData，写在后台线程（Room 不许在主线程写库）。
 */
public class AlarmClockViewModel extends AndroidViewModel {

    /**
     * A single thread shared by all instances, so writes run one at a time in the order they were
     * submitted; an insert followed by an update of the same alarm reaches the database in that
     * order.
     */
    private static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor();

    private final AlarmClockDao alarmClockDao;
    private final LiveData<List<AlarmClock>> alarmClockList;

    public AlarmClockViewModel(@NonNull Application application) {
        super(application);
        alarmClockDao = AlarmClockDatabase.getInstance(application).alarmClockDao();
        // Fetched once; Room re-runs the query after clock_table changes and delivers each result
        // to active observers.
        alarmClockList = alarmClockDao.selectAll();
    }

    public LiveData<List<AlarmClock>> getAlarmClockList() {
        return alarmClockList;
    }

    /**
     * Returns at once; the generated clockId is not reported back to the caller.
     */
    public void insert(final AlarmClock alarmClock) {
        DB_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                alarmClockDao.insert(alarmClock);
            }
        });
    }

    public void update(final AlarmClock alarmClock) {
        DB_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                alarmClockDao.update(alarmClock);
            }
        });
    }

    public void delete(final AlarmClock alarmClock) {
        DB_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                alarmClockDao.delete(alarmClock);
            }
        });
    }
}
