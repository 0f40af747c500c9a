/*
 * Shows the "more" tab's web page in a WebView, using back presses to walk the page history first.
 * The page address comes only from SetUrl, which must run before onCreateView, since the view
 * loads mUrl as soon as the settings are applied. The refresh hook is empty, so sort changes are
 * only stored.
 */
package com.galnoza.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.garranix.garranix.R;

public class MoreFragment extends BaseFragment {
    private WebView mWiki;

    @Override
    public boolean OnBackpress() {
        // True means the WebView moved back one page and used the press; false lets the caller
        // handle it, for example by closing the tab.
        boolean result = false;
        if (mWiki.canGoBack()) {
            mWiki.goBack();
            result = true;
        }
        return result;
    }

    @Override
    public int GetTitle() {
        return R.string.title_more;
    }

    @Override
    public void SetUrl(String url) {
        mUrl = url;
    }

    @Override
    public void DoRefresh() {

    }

    public String mUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container here.
        View v = inflater.inflate(R.layout.fragment_moregames, null);
        mWiki = (WebView) v.findViewById(R.id.game_more);
        mWiki.getSettings().setJavaScriptEnabled(true);
        mWiki.getSettings().setDomStorageEnabled(true);
        mWiki.getSettings().setDatabaseEnabled(true);
        mWiki.getSettings().setAllowContentAccess(true);
        mWiki.getSettings().setAllowFileAccess(true);
        // The gesture-free media playback setter is only available from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWiki.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // From API 16, scripts in file URLs get no access to other file or web origins, although
        // file access itself is enabled above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWiki.getSettings().setAllowFileAccessFromFileURLs(false);
            mWiki.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        mWiki.getSettings().setAppCacheEnabled(true);
        mWiki.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWiki.getSettings().setLoadsImagesAutomatically(true);
        mWiki.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWiki.setWebViewClient(new UnityWebViewClient());
        mWiki.loadUrl(mUrl);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
