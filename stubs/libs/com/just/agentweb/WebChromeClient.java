/*
 * Stand-in for AgentWeb (com.just.agentweb.WebChromeClient): the chrome client type the web
 * page host accepts; it behaves as android.webkit.WebChromeClient (onProgressChanged,
 * onReceivedTitle, ...).
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
