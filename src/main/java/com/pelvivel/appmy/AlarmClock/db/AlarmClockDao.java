/*
 * Declares storage operations for AlarmClock records: single and batch insert, delete, update,
 * lookup by id, and reading all rows either as observable LiveData or as a plain list.
 */
package com.pelvivel.appmy.AlarmClock.db;

import androidx.lifecycle.LiveData;

import com.pelvivel.appmy.AlarmClock.model.AlarmClock;

import java.util.List;

public interface AlarmClockDao {

    long insert(AlarmClock alarmClock);

    void insert(List<AlarmClock> alarmClockList);

    void delete(AlarmClock alarmClock);

    void update(AlarmClock alarmClock);

    LiveData<List<AlarmClock>> selectAll();

    AlarmClock selectById(int alarmClockId);

    List<AlarmClock> selectAllWithoutLiveData();
}
