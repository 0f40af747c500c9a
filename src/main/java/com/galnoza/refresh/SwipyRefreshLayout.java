/*
 * Adapts the support library's no-argument refresh callback to a listener that also receives a
 * direction.
 */
package com.galnoza.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh on the support library's SwipeRefreshLayout, which pulls from the top only, so
 * every refresh reports TOP.
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout
{
    public interface OnRefreshListener
    {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    public SwipyRefreshLayout(Context context)
    {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener)
    {
        // The wrapper becomes the base layout's only refresh listener, so a later call replaces an
        // earlier one; each refresh calls the given listener once.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                listener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }
}
