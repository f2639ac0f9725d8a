/*
 * Opens ClientDetailsScreen for a tapped list row. The listener does not store the client ID; it
 * reads it from the row when the click happens.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ClientRowDetailsListener implements View.OnClickListener
{
	ClientRowDetailsListener(ClientListAdapter clientlistadapter, ImageButton button)
	{
		adapter = clientlistadapter;
		this.button = button;
	}

	public final void onClick(View view)
	{
		// Once disabled, this button ignores further taps until something enables it again.
		button.setEnabled(false);
		LinearLayout linearlayout = (LinearLayout) view.getParent();
		// Assumes the clicked view's parent is a LinearLayout whose child at index 3 is a
		// TextView; any other layout makes these casts fail. The text goes into the intent as a
		// CharSequence extra under TYCOON_ID.
		TextView textview = (TextView) linearlayout.getChildAt(3);

		Intent editAccountAction = new Intent(adapter.screen, ClientDetailsScreen.class);

		editAccountAction.putExtra("TYCOON_ID", textview.getText());
		adapter.screen.startActivity(editAccountAction);
	}

	final ClientListAdapter adapter;
	private final ImageButton button;
}
