/*
 * Shows the scanned game files in a grid, keeps their database records in step with the files on
 * disk, and opens a chosen game in GarranixActivity. Rescans, renames, deletes and dialog requests
 * arrive as EventBus events handled on a background thread. Each handler does its database and
 * file work there and passes list updates to the UI thread through runOnUiThread. The fragment is
 * registered on the bus from onCreate to onDestroy. onViewCreated posts the first load while
 * mNeedRefresh is set.
 */
package com.galnoza.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.galnoza.AdCallback;
import com.galnoza.ImagineConst;
import com.galnoza.Util;
import com.galnoza.VBAApplication;
import com.galnoza.adapters.ListAdapter;
import com.galnoza.db.Dbutils;
import com.galnoza.db.bean.GbaDb;
import com.galnoza.dialogs.DialogManager;
import com.galnoza.events.AnalyticsEvent;
import com.galnoza.events.DeleteEvent;
import com.galnoza.events.HideBigEvent;
import com.galnoza.events.RenameEvent;
import com.galnoza.events.RescanRefreshGbaEvent;
import com.galnoza.events.ShowAdmobBigEvent;
import com.galnoza.events.ShowDeleteEvent;
import com.galnoza.events.ShowDetailEvent;
import com.galnoza.events.ShowRenameEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.garranix.garranix.GarranixActivity;
import org.garranix.garranix.R;

public class GamesFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, AdCallback {

    /**
     * Created in onCreateView. The handlers read items from it by position, so a position carried
     * by an event refers to the list as it was last shown.
     */
    ListAdapter listAdapter;
    GridView mView;

    /**
     * Cleared by the first onViewCreated. SetRefresh raises it again so that the next view
     * creation posts a load.
     */
    private boolean mNeedRefresh = true;

    public void SetRefresh() {
        mNeedRefresh = true;
    }

    @Override
    public boolean OnBackpress() {
        // Never takes the back press, so the host handles it.
        return false;
    }

    public int GetTitle() {
        return R.string.title_game;
    }

    @Override
    public void SetUrl(String url) {

    }

    @Override
    public void DoRefresh() {
        // Posts a refresh event that the handler below receives on a background thread; the
        // event's flags decide whether a disk rescan runs.
        EventBus.getDefault().post(new RescanRefreshGbaEvent(true));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Saves the edited entry and reloads the whole list in the stored sort order. The entry then
     * moves to its sorted place, for example after its open count grows. The adapter is changed
     * on the UI thread, since the rename handler calls this from a background thread.
     */
    private void SaveAndRefresh(GbaDb oneGba) {
        Dbutils.SaveGbaDb(getActivity(), oneGba);
        int sortOrder = Dbutils.GetSortOrder(getActivity());
        final List<GbaDb> items = Dbutils.GetGbaGames(getActivity(), sortOrder);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listAdapter.setItems(items);
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Static, so the ad/launch alternation carries across fragment instances in the process. Taps
     * counted 0, 1, 2, 3 give ad, launch, ad, launch.
     */
    private static int mStartCount = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final GbaDb item = (GbaDb) listAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // Logged for every tap on a valid item, including menu opens and taps that only show an
        // ad.
        EventBus.getDefault().post(new AnalyticsEvent("open", item.getMGameName()));
        // When the clicked view carries one of these ids, the menu dialog opens for this position
        // and the launch counter does not advance.
        if (view.getId() == R.id.more_option || view.getId() == R.id.game_name || view.getId() == R.id.scanner_bottom_lin) {
            DialogManager.ShowMenuDialog(getActivity(), position);
        } else {
            // every other launch shows an interstitial ad instead of starting the game
            if (mStartCount % 2 == 0) {
                EventBus.getDefault().post(new ShowAdmobBigEvent());
            } else {
                // The open count and time are saved before the activity starts, so the list
                // re-sorts at once.
                item.setMOpenTimes(item.getMOpenTimes()+1);
                item.setMLastOpenTime(System.currentTimeMillis());
                SaveAndRefresh(item);
                onGameSelected(item.getMGamePath());
            }
            mStartCount++;
        }
    }


    public void onGameSelected(String path) {
        // The game path is parsed into the intent's data, and NEW_TASK starts the emulator
        // activity in a task of its own.
        Intent intent = new Intent(getActivity(), GarranixActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(path));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(RenameEvent event) {
        // Found by path rather than by position, so a reordered list does not matter. Only the
        // first match is renamed, and no match means nothing happens.
        List<GbaDb> dbs = Dbutils.GetGbaGamesByPath(getActivity(), event.gamePath);
        if (dbs != null && dbs.size() > 0) {
            GbaDb aGb = dbs.get(0);
            aGb.setMGameName(event.newName);
            SaveAndRefresh(aGb);
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final DeleteEvent event) {
        // The index is a position in the adapter as currently shown, read here on the background
        // thread.
        final GbaDb item = (GbaDb) listAdapter.getItem(event.indexPos);
        if (item != null) {
            File gf = new File(item.getMGamePath());
            // The record is removed next whether or not the file deletion succeeded.
            gf.delete();
            Dbutils.DeleteDb(getActivity(), item);
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This reload uses the overload without a sort argument, while the other
                    // reloads here pass the stored order.
                    List<GbaDb> list = Dbutils.GetGbaGames(getActivity());
                    listAdapter.setItems(list);
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ShowDeleteEvent event) {
        // The three Show handlers only move to the UI thread, read the item there and open their
        // dialog. A position that yields no item opens nothing.
        final int pos = event.pos;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GbaDb item = (GbaDb) listAdapter.getItem(pos);
                if (item != null) {
                    DialogManager.ShowDeleteConfirmDialog(getActivity(), pos, item.getMGameName());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ShowDetailEvent event) {
        final int pos = event.pos;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GbaDb item = (GbaDb) listAdapter.getItem(pos);
                if (item != null) {
                    // The open count and last-open time are turned into strings, with Util.GetDate
                    // formatting the millisecond timestamp.
                    DialogManager.ShowDetailDialog(getActivity(), item.getMGameName(), "" + item.getMOpenTimes(), "" + Util.GetDate(item.getMLastOpenTime()), item.getMGamePath());
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ShowRenameEvent event) {
        final int pos = event.pos;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GbaDb item = (GbaDb) listAdapter.getItem(pos);
                if (item != null) {
                    DialogManager.ShowRenameDialog(getActivity(), item.getMGameName(), item.getMGamePath());

                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(RescanRefreshGbaEvent event) {
        if (event.isShowProgress) {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
        // A rescan syncs the database with the disk. Each found file gets a record if none has its
        // path, then every record whose file no longer exists is deleted.
        if (event.isRescan) {
            List<String> files = Util.RescanGbaFiles();

            if (files != null && files.size() != 0) {
                this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            } else {
                // Nothing found: the loop below adds nothing and the pruning still runs.
                files = new ArrayList<String>();
                this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(GamesFragment.this.getActivity(), GamesFragment.this.getActivity().getString(R.string.no_games), Toast.LENGTH_LONG).show();
                    }
                });
            }

            for (String file : files) {
                // CheckAndRename may return a different path; the lookup and any new record use
                // the returned path.
                file = Util.CheckAndRename(file);
                List<GbaDb> dbs = Dbutils.GetGbaGamesByPath(getActivity(), file);

                if (dbs == null || dbs.size() == 0) {
                    // A new record starts with zero opens, the current time as last open, an empty
                    // cheat path, and the text after the last slash as its name;
                    // /sdcard/roms/abc.gba gives abc.gba.
                    GbaDb aGb = new GbaDb();
                    aGb.setMOpenTimes(0);
                    aGb.setMLastOpenTime(System.currentTimeMillis());
                    aGb.setMCheatPath("");
                    aGb.setMGamePath(file);
                    aGb.setMGameName("" + file.substring(file.lastIndexOf("/") + 1));
                    Dbutils.SaveGbaDb(getActivity(), aGb);
                }
            }

            //delete the games not exists
            List<GbaDb> gbas = Dbutils.GetGbaGames(getActivity());
            for (GbaDb gba : gbas) {
                File gf = new File(gba.getMGamePath());
                if (!gf.exists()) {
                    Dbutils.DeleteDb(getActivity(), gba);
                }
            }

        }
        // Runs for rescans and plain refreshes alike. The list is reloaded in the stored order,
        // and the pull spinner is stopped on the UI thread.
        int sortOrder = Dbutils.GetSortOrder(getActivity());
        final List<GbaDb> items = Dbutils.GetGbaGames(getActivity(), sortOrder);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listAdapter.setItems(items);
                listAdapter.notifyDataSetChanged();
                RefreshOk();
            }
        });
        if (event.isShowProgress) {

            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the native-ad quit button is handled; it posts HideBigEvent with 0.
            case R.id.nativeads_quit:
                EventBus.getDefault().post(new HideBigEvent(0));
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list is read on the UI thread in the stored order, so the grid shows the saved
        // records before any rescan finishes.
        View v = inflater.inflate(R.layout.fragment_gba, null);

        int sortOrder = Dbutils.GetSortOrder(getActivity());
        List<GbaDb> items = Dbutils.GetGbaGames(getActivity(), sortOrder);
        if (items == null || items.size() == 0) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.no_games), Toast.LENGTH_LONG).show();
        }
        mView = (GridView) v.findViewById(R.id.scanner_main_grid_view);
        listAdapter = new ListAdapter(getActivity(), items);
        mView.setAdapter(listAdapter);
        int currentItem = mView.getFirstVisiblePosition();
        // The column count and width come from app-wide values rather than from the layout.
        mView.setNumColumns(ImagineConst.columnsCount);
        mView.setColumnWidth(VBAApplication.itemWidth);
        mView.setSelection(currentItem);
        mView.setOnItemClickListener(this);
        mView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Pulling the grid now calls DoRefresh, which posts a refresh event.
        InitRefresh(v);
        listAdapter.notifyDataSetChanged();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mNeedRefresh) {
            // A stored NONE is changed to MANUAL, so this branch runs only once; it then posts the
            // same event as OPEN. Any other stored value posts the event with false as its second
            // argument.
            int r = Dbutils.GetRefresh(getActivity());
            if (r == ImagineConst.RefreshType.NONE) {
                Dbutils.SetRefresh(getActivity(), ImagineConst.RefreshType.MANUAL);
                EventBus.getDefault().post(new RescanRefreshGbaEvent(true, true));
            }else if (r == ImagineConst.RefreshType.OPEN){
                EventBus.getDefault().post(new RescanRefreshGbaEvent(true, true));
            }
            else {
                EventBus.getDefault().post(new RescanRefreshGbaEvent(true, false));
            }
        }
        // Cleared even when no event was posted, so later view recreations skip the load until
        // SetRefresh runs.
        mNeedRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this instance once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Both ad hooks are empty, so closing or clicking an ad does not change the launch counter.
     */
    @Override
    public void OnAdClose() {

    }

    @Override
    public void OnAdClick() {

    }
}
