/*
 * List adapter that shows Tycoon records in the MyInfoSettings list, one row per item. getView
 * reuses a recycled row when it is given one. Otherwise it inflates the row layout through the
 * settings activity's inflater service. It then writes the item's nickname and display name into
 * the row's text views.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;

import java.util.ArrayList;

final class TycoonListAdapter extends ArrayAdapter {

	
	private MyInfoSettings settings;

	public TycoonListAdapter(MyInfoSettings myInfoSettings, Context context, ArrayList tycoons) {
		super(context, R.layout.settings_tycoon_list_item, tycoons);
		this.settings = myInfoSettings;
	}

	/**
	 * Rows are recycled, so each text view is set visible and rewritten on every bind; a null item
	 * leaves a recycled row showing its earlier contents.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) this.settings.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent means the row root's layout parameters are not resolved
			// against the list.
			v = vi.inflate(R.layout.settings_tycoon_list_item, null);
		}
		Tycoon o = (Tycoon) getItem(position);
		if (o != null) {
			TextView tycoonIDTxt = (TextView) v.findViewById(R.id.textView27);
			tycoonIDTxt.setVisibility(View.VISIBLE);
			tycoonIDTxt.setText(o.getNickname());
			// This text view is only made visible; its text is not set here.
			TextView tycoonEmailTxt = (TextView) v.findViewById(R.id.textView12);
			tycoonEmailTxt.setVisibility(View.VISIBLE);
			//Tycoon Name txt
			TextView tycoonDisplayNameTxt = (TextView) v.findViewById(R.id.emailView);
			//get Tycoon Name
			String tycoonDisplayNameString = o.getDisplayName();
			tycoonDisplayNameTxt.setVisibility(View.VISIBLE);
			// The display name gets a prefix, so Main Store shows as Name : Main Store, and a null
			// display name shows as Name : null.
			tycoonDisplayNameTxt.setText("Name : " + tycoonDisplayNameString);
		}
		return v;
	}
}
