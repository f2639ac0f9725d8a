/*
 * Filters the Routes list as the user types. Each text change scans routeList for names that
 * contain the query, ignoring case, collects the hits in the screen's shared routeBuffer and
 * installs a fresh RoutesListAdapter over them. A blank query shows the full routeList again. Only
 * onTextChanged acts; the other two callbacks do nothing.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.RoutesData;

import java.util.ArrayList;

final class RouteSearchWatcher implements TextWatcher {
	final Routes routes;

	private RouteSearchWatcher(final Routes routesScreen) {
		this.routes = routesScreen;
	}

	RouteSearchWatcher(final Routes routesScreen, final byte unused) {
		this(routesScreen);
	}

	public final void afterTextChanged(final Editable s) {
		// nothing
	}

	public final void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
		// nothing
	}

	/**
	 * Does nothing while routeList is null. Example: query "nor" keeps "North Zone" and "Manor"
	 * but drops "East".
	 */
	public final void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
		if (this.routes.routeList != null) {
			final String name = s.toString();
			// Whitespace-only text counts as blank, but a non-blank query is matched untrimmed, so
			// " nor" needs the leading space in the name.
			if (name.trim().length() > 0) {
				// routeBuffer is reused across changes and must already be non-null here.
				this.routes.routeBuffer.clear();
				for (int i = 0; i < this.routes.routeList.size(); i++) {
					final RoutesData temp = (RoutesData) this.routes.routeList.get(i);
					if (temp.getName().toLowerCase().contains(name.toLowerCase())) {
						this.routes.routeBuffer.add(temp);
					}
				}
				// An empty match list still gets an adapter, so the list view shows no rows rather
				// than the previous results.
				if (this.routes.routeBuffer.size() == 0) {
					this.routes.routeBuffer = new ArrayList<RoutesData>();
					this.routes.routeAdapter = new RoutesListAdapter(routes, routes,
							2130903232,
							this.routes.routeBuffer);
					this.routes.setListAdapter(this.routes.routeAdapter);
				} else {
					this.routes.routeAdapter = new RoutesListAdapter(routes, routes,
							2130903232,
							this.routes.routeBuffer);
					this.routes.setListAdapter(this.routes.routeAdapter);
				}
			} else {
				//set list with all records again
				if (this.routes.routeList == null) {
					this.routes.routeBuffer = new ArrayList<RoutesData>();
					this.routes.routeAdapter = new RoutesListAdapter(
							routes, routes,
							2130903232,
							this.routes.routeBuffer);
					this.routes.setListAdapter(this.routes.routeAdapter);
				} else {
					this.routes.routeAdapter = new RoutesListAdapter(
							routes, routes,
							2130903232,
							this.routes.routeList);
					this.routes.setListAdapter(this.routes.routeAdapter);
				}
			}
		}
	}
}
