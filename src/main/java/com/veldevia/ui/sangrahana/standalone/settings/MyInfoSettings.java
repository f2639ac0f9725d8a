/*
 * Lists two entries: the first record of kind 6, labelled "Company Info", and the first record of
 * kind 5, labelled "User Info". Tapping an entry opens MyInfoDetailScreen with that entry's
 * TYCOON_ID. loadTycoons builds the list in onCreate and again in onRestart, so values changed in
 * a screen started from here show up when the user returns. The only action is Back, which
 * finishes the activity.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class MyInfoSettings extends TycoonListActivity {

	private ArrayList userTycoons;
	private ArrayList companyTycoons;
	private ArrayList listItems;
	private TycoonListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// IS_TABLET value 1 means tablet; requestWindowFeature must run before setContentView, so
		// this check comes first.
		if (Integer.parseInt(getResources().getString(R.string.IS_TABLET)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		setContentView(R.layout.tycoon_list_screen);

		// Add the title bar
		LinearLayout titleBarHolder = (LinearLayout) findViewById(R.id.tycoon_list_action_title);
		if (Integer.parseInt(getResources().getString(R.string.IS_TABLET)) == 1) {
			titleBarHolder.addView(ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.create_ic,
					"My Info", new ActivityFinishListener2(this)), new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else {
			titleBarHolder.setVisibility(View.GONE);
			setTitle("My Info");
		}

		// Add action bar
		
		View actionBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 
				-1, 
				-1,
				1, 
				null, 
				null,
                "Back", 
				null,
				null,
				new ActivityFinishListener2(this)
				);
		// Only the third slot of the bar is used: a Back button that finishes the activity.
		LinearLayout actionHolder = (LinearLayout) findViewById(R.id.tycoon_list_action_bar);
		actionHolder.addView(actionBar, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		loadTycoons();
				
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads because the records may have changed in a screen started from this list.
		loadTycoons();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// The item is one of the two Tycoon objects loadTycoons put in listItems: company at
		// position 0, user at position 1.
		Tycoon listItem = (Tycoon) l.getItemAtPosition(position);

		Intent intent = new Intent(MyInfoSettings.this,
                    MyInfoDetailScreen.class);
		intent.putExtra("TYCOON_ID", listItem.getTycoonId());
		startActivity(intent);
	}

	private void loadTycoons() {
		// Only TYCOON_ID and NAME are read; the ID is what onListItemClick passes on.
		String[] columns = { "TYCOON_ID",
				"NAME" };

		String[] columns2 = { "TYCOON_ID",
				"NAME" };

		try {
			companyTycoons = DataManager.getInstance().getDatabase()
					.queryRecords(this, 6,
							columns2, null, null, null);
			userTycoons = DataManager.getInstance().getDatabase()
					.queryRecords(this, 5,
							columns, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Only the first row of each result is listed; the labels are set on the loaded objects
		// with setNickname, and nothing here writes them back.
		Tycoon ci = (Tycoon)companyTycoons.get(0);
		ci.setNickname("Company Info");

		Tycoon ui = (Tycoon)userTycoons.get(0);
		ui.setNickname("User Info");
		
		listItems = new ArrayList<Tycoon>();
		listItems.add(ci);
		listItems.add(ui);
		

		// Each load creates a new adapter that replaces the previous one.
		adapter = new TycoonListAdapter(this, this, listItems);
		setListAdapter(adapter);
	}
}
