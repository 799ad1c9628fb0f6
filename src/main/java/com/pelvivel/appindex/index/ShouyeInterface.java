package com.pelvivel.appindex.index;

import androidx.fragment.app.FragmentActivity;

import com.just.agentweb.AgentWeb;

/**
 * JS object "android" of the home web pages: gives the page's scripts the web view and the
 * activity that shows it.
 */
public class ShouyeInterface {

    private AgentWeb agent;
    private FragmentActivity context;

    public ShouyeInterface(AgentWeb agent, FragmentActivity context) {
        this.agent = agent;
        this.context = context;
    }
}
