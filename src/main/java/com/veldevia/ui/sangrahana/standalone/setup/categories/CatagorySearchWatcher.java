/*
 * Filters the categories list as the user types; each text change rebuilds the screen's adapter
 * from either the matching categories or the full list. It writes the screen's shared
 * filteredCategories and adapter fields and reads categories, so it only has an effect once
 * categories has been loaded.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CatagoryItem;

import java.util.ArrayList;

/***
 * Adds a text watcher to implement catagory filtering.
 * 
 */
final class CatagorySearchWatcher implements TextWatcher {
	final Catagories catagories;

	CatagorySearchWatcher(Catagories catagories) {
		this.catagories = catagories;
	}

	public final void afterTextChanged(Editable editable) {

	}

	public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {

		// While categories is null, typing changes nothing.
		if (catagories.categories != null) {
			String search = s.toString();
			// Only blank or whitespace-only text skips filtering; the search text itself is not
			// trimmed.
			if (search.trim().length() > 0) {
				catagories.filteredCategories.clear();
				for (int i = 0; i < catagories.categories.size(); i++) {
					CatagoryItem item = (CatagoryItem) catagories.categories.get(i);
					// The match is a case-insensitive substring test on the label: typing "veg"
					// keeps both "Vegetables" and "Frozen Veg".
					if (item.getLabel().toLowerCase().contains(search.toLowerCase()))
						catagories.filteredCategories.add(item);
				}
				// With no matches, filteredCategories is replaced by a new empty list, so the list
				// shows no rows.
				if (catagories.filteredCategories.size() == 0) {
					catagories.filteredCategories = new ArrayList();
					catagories.adapter = new CatagoryListAdapter(catagories, catagories, R.layout.view_rows,
							catagories.filteredCategories);
					catagories.setListAdapter(catagories.adapter);
				} else {
					catagories.adapter = new CatagoryListAdapter(catagories, catagories, R.layout.view_rows,
							catagories.filteredCategories);
					catagories.setListAdapter(catagories.adapter);
				}
			} else if (catagories.categories == null) {
				catagories.filteredCategories = new ArrayList();
				catagories.adapter = new CatagoryListAdapter(catagories, catagories, R.layout.view_rows,
						catagories.filteredCategories);
				catagories.setListAdapter(catagories.adapter);
			} else {
				catagories.adapter = new CatagoryListAdapter(catagories, catagories, R.layout.view_rows,
						catagories.categories);
				catagories.setListAdapter(catagories.adapter);
			}
		}

	}
}
