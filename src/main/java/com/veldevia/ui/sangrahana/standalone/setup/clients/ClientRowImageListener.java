/*
 * Opens ClientImageScreen for a tapped list row. The ID comes from the TextView at child index 3
 * of the clicked view's parent LinearLayout and is passed under "Key". Unlike the details screen's
 * image button, this listener asks for no result.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ClientRowImageListener implements View.OnClickListener
{
	ClientRowImageListener(ClientListAdapter clientlistadapter)
	{
		adapter = clientlistadapter;
	}

	@Override
	public final void onClick(View view)
	{
		LinearLayout linearlayout = (LinearLayout) view.getParent();
		TextView textview = (TextView) linearlayout.getChildAt(3);
		String uid = textview.getText().toString();
		Intent editAccountAction = new Intent(adapter.screen, ClientImageScreen.class);

		editAccountAction.putExtra("Key", textview.getText());
		adapter.screen.startActivity(editAccountAction);
	}

	final ClientListAdapter adapter;
}
