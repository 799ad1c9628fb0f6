package com.pelvivel.appindex.addrecycleview.fragment1;

import com.pelvivel.appindex.index.apps.fragment1.FenleiAct2BjyyActFragment1;

/**
 * 我的应用 of the app screen (BjyyAct): the my-apps grid; an app passed in through call (a
 * BjyyActFragment251Bean) is added to it.
 */
public class BjyyActFragment1 extends FenleiAct2BjyyActFragment1 {
}
