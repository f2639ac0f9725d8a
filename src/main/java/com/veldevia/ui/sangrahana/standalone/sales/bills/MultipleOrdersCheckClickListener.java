/*
 * Keeps the multiple order screen's shownIds in step with a row checkbox and refreshes the order
 * count label after each tap.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MultipleOrdersCheckClickListener implements View.OnClickListener
{
	final MultipleOrdersAdapter adapter;
	MultipleOrdersCheckClickListener(MultipleOrdersAdapter adapter)
	{
		this.adapter = adapter;
	}
	public final void onClick(View view)
	{
		LinearLayout layout = (LinearLayout) view.getParent();
		TextView keyText = (TextView) layout.getChildAt(2);
		CheckBox check = (CheckBox) layout.getChildAt(0);
		// The key is the text of the row's third child view and the checkbox is its first child,
		// so this depends on the order of views in the row layout.
		String key = keyText.getText().toString();
		// Checking adds the key only once, and unchecking removes its first match. For example,
		// with shownIds ["12"], checking "15" gives ["12", "15"] and the label "Orders: 2".
		if(check.isChecked())
		{
			// add the key only when it is not listed yet
			boolean add = true;
			for (int i=0;i<adapter.screen.shownIds.size();i++)
			{
				if(key.equals(adapter.screen.shownIds.get(i)))
				{
					add = false;
					break;
				}
			}
			if(add)
			{
				adapter.screen.shownIds.add(key);
			}
		}
		else
		{
			for (int i=0;i<adapter.screen.shownIds.size();i++)
			{
				if(key.equals(adapter.screen.shownIds.get(i)))
				{
					adapter.screen.shownIds.remove(i);
					break;
				}
			}
		}
		adapter.screen.countLabel.setText("Orders: " + adapter.screen.shownIds.size());
	}
}
