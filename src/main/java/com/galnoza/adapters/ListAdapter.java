/*
 * Adapts a list of GbaDb records to item views: each view shows the game name, its first character
 * in large text and the open count, which is hidden when it is zero. Tapping the bottom area of an
 * item opens the menu dialog for that item's position, and every item is sized from the static
 * itemWidth and itemHeight of VBAApplication. Items can be swapped with setItems, and a null list
 * counts as empty.
 */
package com.galnoza.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnoza.VBAApplication;
import com.galnoza.db.bean.GbaDb;
import com.galnoza.dialogs.DialogManager;

import java.util.List;

import org.garranix.garranix.R;

public class ListAdapter extends BaseAdapter {
	/**
	 * Null after the one-argument constructor until setItems is called; getCount and isEmpty treat
	 * null as no items.
	 */
	private List<GbaDb> mItems;

	private Context mContext;
	
	/**
	 * The context must be an Activity, because the click handler casts it to one.
	 */
	public ListAdapter(Context mContext){
		this.mContext = mContext;
	}

	public ListAdapter(Context mContext, List<GbaDb> items) {
		this.mContext = mContext;
		this.mItems = items;
	}
	
	public void setItems(List<GbaDb> items) {
		this.mItems = items;
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public int getCount() {
		if(mItems == null){
			return 0;
		}
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, which is why hasStableIds reports false.
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as is, so the click listener is attached again on each bind to
		// point at the current index.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
					(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.main_one_item, parent, false);
		}
		final int index = position;

		convertView.findViewById(R.id.scanner_bottom_lin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogManager.ShowMenuDialog((Activity) mContext, index);
			}
		});
		// The fixed size overrides whatever size the inflated layout gave the item.
		ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
		layoutParams.width = VBAApplication.itemWidth;
		layoutParams.height = VBAApplication.itemHeight;
		convertView.setLayoutParams(layoutParams);

		String gameName = mItems.get(position).getMGameName();
		// A name such as "Snes" gives "S", while a name of one character or an empty name is used
		// whole.
		String gameNameShort = gameName.length() > 1?gameName.substring(0,1):gameName;

		TextView gameView = (TextView)convertView.findViewById(R.id.game_name);
		gameView.setText(gameName);

		TextView gameNameShortView = (TextView)convertView.findViewById(R.id.game_name_big);
		gameNameShortView.setText(gameNameShort);
				
		TextView countView = (TextView)convertView.findViewById(R.id.open_count);
		if(mItems.get(position).getMOpenTimes() == 0){
			// INVISIBLE rather than GONE keeps the count's space, so items with and without a
			// count line up.
			countView.setVisibility(View.INVISIBLE);
		}else{
			countView.setVisibility(View.VISIBLE);
			countView.setText(""+mItems.get(position).getMOpenTimes());
		}
		
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		return 1;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean isEmpty() {
		return mItems == null || mItems.size() == 0;
	}
}
