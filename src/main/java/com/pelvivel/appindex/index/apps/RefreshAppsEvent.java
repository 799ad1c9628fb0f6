package com.pelvivel.appindex.index.apps;

/**
 * Function:刷新all的Event
 */
public class RefreshAppsEvent {
}
