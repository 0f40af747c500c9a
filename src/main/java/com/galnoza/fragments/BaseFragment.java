/*
 * Abstract base for the app's tab fragments. It keeps a cached sort order backed by Dbutils and
 * connects a SwipyRefreshLayout's pull gesture to the subclass's DoRefresh. A subclass must call
 * InitRefresh with its inflated view before RefreshOk can stop the spinner. SetSortType saves the
 * new order, caches it, then asks the subclass to refresh.
 */
package com.galnoza.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

import com.galnoza.ImagineConst;
import com.galnoza.db.Dbutils;
import com.galnoza.refresh.SwipyRefreshLayout;
import com.galnoza.refresh.SwipyRefreshLayoutDirection;

import org.garranix.garranix.R;

public abstract class BaseFragment extends Fragment {
    private int mSortType = ImagineConst.OrderType.NAME_INC;

    public int GetSortType() {
        // Reads the stored order. If the lookup throws, the last cached value is returned, which
        // starts at NAME_INC.
        try {
            mSortType = Dbutils.GetSortOrder(getActivity());
        } catch (Exception e) {
        }
        return mSortType;
    }

    public void SetSortType(int type) {
        try {
            // A storage error is swallowed, so the cache update and the refresh still run even
            // when the order was not saved.
            Dbutils.SetSortOrder(getActivity(), type);
        } catch (Exception e) {
        }
        mSortType = type;
        DoRefresh();
    }


    public abstract void SetUrl(String url);

    public abstract int GetTitle();

    public abstract boolean OnBackpress();

    public abstract void DoRefresh();


    private SwipyRefreshLayout mSwipyRefreshLayout;

    protected void RefreshOk() {
        if (mSwipyRefreshLayout != null) {
            mSwipyRefreshLayout.setRefreshing(false);
        }
    }

    protected void InitRefresh(View v) {
        // The view must contain a SwipyRefreshLayout with this id, or the listener call below
        // fails on null.
        mSwipyRefreshLayout = (SwipyRefreshLayout) v.findViewById(R.id.swipyrefreshlayout);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                DoRefresh();
            }
        });
    }

}
