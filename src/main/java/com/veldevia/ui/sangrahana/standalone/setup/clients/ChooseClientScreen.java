/*
 * Lists live clients or flats, meaning records of kind 3 with ROLE=2 and IS_LIVE not "false",
 * sorted by NAME, through ClientListAdapter. A search box with a text watcher and a clear button
 * acts on that list. ProgressHandler gets a message with code 0 before the query and code 2 after
 * it. When the WHICH SCREEN extra is 263, tapping a client, or finding exactly one, returns its
 * TYCOON_ID with RESULT_OK and finishes.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.R;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ProgressHandler;

import java.util.ArrayList;

/**
 * Controller/Composer class for displaying the list of clients and allowing for
 * client selection. After a client selection, this class wraps up the tycoonId
 * of the selected user and passes it back to the calling activity.
 */
public class ChooseClientScreen extends TycoonListActivity {
	EditText searchBox;
	Handler messageHandler;
	ClientListAdapter clientAdapter;
	/**
	 * Holds the query result; stays null when the query throws, which triggers the "not found"
	 * toast.
	 */
	ArrayList clients;
	ArrayList pendingClients;
	private ListView clientListView;
	/**
	 * Keeps the list's divider and divider height as read in onCreate.
	 */
	private Drawable savedDivider;
	private int dividerHeight;
	private int whichScreen;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		if (Integer.parseInt(getResources().getString(R.string.show_icon_messages)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.choose_client_layout);

		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		LinearLayout iconLayout = (LinearLayout) findViewById(R.id.heading);
		if (Integer.parseInt(getResources().getString(R.string.show_icon_messages)) == 1) {

			iconLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this,
					R.drawable.client, "Choose Client",
					new ActivityFinishListener2(this)),
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			iconLayout.setVisibility(View.GONE);
			setTitle("Choose Client");
			if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
				setTitle("Choose Flat");
			}
		}
		Bundle extras = getIntent().getExtras();
		// getInt gives 0 when the key is absent, so only an explicit 263 makes selection return a
		// result.
		whichScreen = extras.getInt("WHICH SCREEN");
		// These calls run after the heading branch, so they replace any title set there.
		setTitle("Choose clients screen");
		if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
			setTitle("Choose flats screen");
		}
		clientListView = (ListView) findViewById(android.R.id.list);
		messageHandler = new ProgressHandler(this);

		pendingClients = new ArrayList();

		LinearLayout layout = (LinearLayout) findViewById(R.id.search_layout);
		LayoutInflater inflator = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		View listItem = inflator.inflate(R.layout.clear_search_button, null);
		layout.addView(listItem, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		Button clearButton = (Button) findViewById(R.id.clear_button);
		// The loading message is posted before the query, and both outcomes below post code 2 with
		// empty text afterwards.
		Message msg = Message.obtain(messageHandler, 0,
				"Loading,Please Wait...");
		messageHandler.sendMessage(msg);
		if (savedDivider == null) {
			savedDivider = clientListView.getDivider();
			dividerHeight = clientListView.getDividerHeight();
		} else {
			clientListView.setDivider(savedDivider);
			clientListView.setDividerHeight(dividerHeight);
			clientListView.setBackgroundResource(R.drawable.tycoon_splash);
		}

		// Live clients with ROLE=2, ordered by name.
		String[] cols = { "TYCOON_ID", "NAME",
				"TYCOON_IMAGE" };
		// DbException is printed and swallowed, leaving clients null.
		try {
			clients = DataManager.getInstance().getDatabase()
					.queryRecords(this, 3, cols,
							"ROLE=2 AND IS_LIVE <> \"false\"", null, "NAME");
		} catch (DbException e) {
			e.printStackTrace();
		}

		// On null no adapter is set, so the list stays empty apart from the toast.
		if (clients == null) {
			Message msg1 = Message.obtain(messageHandler,
					2, "");
			messageHandler.sendMessage(msg1);
			if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
				ReceiptPrinter.getInstance().showShortToast(this, "No Flats Found.");
			} else {
				ReceiptPrinter.getInstance().showShortToast(this, "No Clients Found.");
			}
		} else {
			if (whichScreen == 263) {
				// With a single client the choice is made at once; finish() does not end onCreate,
				// so the adapter and search listeners are still set up.
				if (clients.size() == 1) {
					Tycoon client = (Tycoon) clients.get(0);
					Intent intent = new Intent();
					intent.putExtra("TYCOON_ID", client.getTycoonId());
					setResult(RESULT_OK, intent);
					finish();
				}
			}
			clientAdapter = new ClientListAdapter(this, this, clients);
			setListAdapter(clientAdapter);

			Message msg2 = Message.obtain(messageHandler,
					2, "");
			messageHandler.sendMessage(msg2);
		}
		// Add TextWatcher for EditText search.
		searchBox = (EditText) findViewById(R.id.client_list_input);
		// Typing filters through ClientSearchWatcher2, and the clear button resets the search
		// through ClearSearchListener2.
		searchBox.addTextChangedListener(new ClientSearchWatcher2(this));
		clearButton.setOnClickListener(new ClearSearchListener2(this));
	}

	/**
	 * Get the tycoonId of the selected client and pass that intent back to the
	 * calling activity.
	 * 
	 * @see android.app.ListActivity#onListItemClick(android.widget.ListView,
	 *      android.view.View, int, long)
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The client comes from the adapter currently set, not from the clients field.
		Tycoon client = (Tycoon) getListAdapter().getItem(position);
		// Outside mode 263 a tap does nothing beyond the superclass call.
		if (whichScreen == 263) {
			Intent intent = new Intent();
			intent.putExtra("TYCOON_ID", client.getTycoonId());
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
