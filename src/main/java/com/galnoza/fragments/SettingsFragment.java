/*
 * Settings screen that shows the current sort order and refresh mode and opens dialogs to change
 * them. Changes arrive as SetSortEvent and SetRefreshEvent on the EventBus and are handled on a
 * background thread. Each handler saves the value through Dbutils and posts a label update to the
 * UI thread, and a sort change also flags MainActivity's games list for reload. The fragment is
 * registered from onCreate to onDestroy.
 */
package com.galnoza.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnoza.ImagineConst;
import com.galnoza.MainActivity;
import com.galnoza.db.Dbutils;
import com.galnoza.dialogs.DialogManager;
import com.galnoza.events.SetRefreshEvent;
import com.galnoza.events.SetSortEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.garranix.garranix.R;

public class SettingsFragment extends BaseFragment{

    private TextView mSortTypeName;
    private TextView mRefreshTypeName;
    /**
     * Mirror of the stored sort order, reloaded in onCreateView. The sort handler compares against
     * it to skip a choice that is unchanged.
     */
    int mSortType = ImagineConst.OrderType.NAME;


    public int GetTitle() {
        return R.string.title_settings;
    }

    @Override
    public void SetUrl(String url) {

    }

    @Override
    public boolean OnBackpress() {
        return false;
    }

    @Override
    public void DoRefresh() {

    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SetRefreshEvent event) {
        // Saved before the label update, with no check for an unchanged value, unlike the sort
        // handler.
        Dbutils.SetRefresh(getActivity(), event.newRefresh);
        UpdateRefreshName(event.newRefresh);
    }


    /**
     * Only MANUAL gets the manual label; every other value, NONE included, shows the on-open
     * label.
     */
    private void UpdateRefreshName(final int refreshType) {
        this.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (refreshType == ImagineConst.RefreshType.MANUAL) {
                    mRefreshTypeName.setText(getString(R.string.refresh_manual));
                } else {
                    mRefreshTypeName.setText(getString(R.string.refresh_open));
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)//   必须添加注解  订阅事件, 默认线程为POSTING
    public void onMessageEvent(SetSortEvent event) {
        // Choosing the current order again returns here, so nothing is saved and the games list is
        // not flagged.
        if (event.newSort == mSortType) {
            return;
        }
        // Set before the UI runnable is posted; the runnable reads this field when it runs, so the
        // label shows the new order.
        mSortType = event.newSort;
        Dbutils.SetSortOrder(getActivity(), mSortType);
        // The call after this casts the host to MainActivity, so this fragment must be hosted by
        // that activity.
        UpdateSortTypeName();
        ((MainActivity) getActivity()).SetGameNeedRefresh();
    }

    private void UpdateSortTypeName() {
        // The label view is null before onCreateView, so an earlier sort event only saves and
        // flags; onCreateView later builds the label from the stored order.
        if (mSortTypeName == null) {
            return;
        }

        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String sortName;
                // NAME and the plain orders show a down arrow, while NAME_INC and the _INC orders
                // show an up arrow. For example, OPENTIMES_INC gives the open-count label followed
                // by " ⇡".
                switch (mSortType) {
                    // Unknown values fall through to NAME. The plain orders show a down arrow and
                    // the _INC ones an up arrow.
                    default:
                    case ImagineConst.OrderType.NAME:
                        sortName = getActivity().getString(R.string.sort_doc_name_down);
                        break;
                    case ImagineConst.OrderType.OPENTIMES:
                        sortName = getActivity().getString(R.string.sort_optimes) + " ⇣";
                        break;
                    case ImagineConst.OrderType.LAST_OPENTIMES:
                        sortName = getActivity().getString(R.string.sort_lastopen) + "⇣";
                        break;
                    case ImagineConst.OrderType.NAME_INC:
                        sortName = getActivity().getString(R.string.sort_doc_name_up);
                        break;
                    case ImagineConst.OrderType.OPENTIMES_INC:
                        sortName = getActivity().getString(R.string.sort_optimes) + " ⇡";
                        break;
                    case ImagineConst.OrderType.LAST_OPENTIMES_INC:
                        sortName = getActivity().getString(R.string.sort_lastopen) + " ⇡";
                        break;
                }
                mSortTypeName.setText(sortName);
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_setting, null);

        mSortTypeName = (TextView) v.findViewById(R.id.sort_content);
        mRefreshTypeName = (TextView) v.findViewById(R.id.setting_refresh_content);
        // Read again each time the view is built, so both labels reflect the database even if
        // changes were saved while no view existed.
        mSortType = Dbutils.GetSortOrder(getActivity());
        UpdateSortTypeName();
        int r = Dbutils.GetRefresh(getActivity());
        UpdateRefreshName(r);
        // Choosing a sort order or a refresh mode only opens a dialog; the stored values and
        // labels change when the matching event reaches the handlers above.
        v.findViewById(R.id.setting_sort_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.ShowSortDialog(SettingsFragment.this.getActivity());
            }
        });
        v.findViewById(R.id.setting_refresh_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.ShowRefreshDialog(SettingsFragment.this.getActivity());
            }
        });

        v.findViewById(R.id.setting_ack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.ShowAckDialog(SettingsFragment.this.getActivity());
            }
        });
        v.findViewById(R.id.setting_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.ShowAboutDialog(SettingsFragment.this.getActivity());
            }
        });

        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
