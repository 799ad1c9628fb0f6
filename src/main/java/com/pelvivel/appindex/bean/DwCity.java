package com.pelvivel.appindex.bean;

/**
 * The city the user picked, stored as JSON under MMKV key "city": the same value
 * com.pelvivel.appcommon.bean.DwCity reads, so it is that class.
 */
public class DwCity extends com.pelvivel.appcommon.bean.DwCity {
}
