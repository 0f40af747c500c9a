package com.galnoza.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens every link in the same web view instead of handing it to a browser.
 */
public class UnityWebViewClient extends WebViewClient
{
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return true;
    }
}
