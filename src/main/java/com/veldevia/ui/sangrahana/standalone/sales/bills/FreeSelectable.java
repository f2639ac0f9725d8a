/*
 * Lets code ask whether an object is selected as free.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

public interface FreeSelectable {
	public boolean isFreeSelected();
}
