/*
 * Carries a save's success flag and user message from SaveCommodityTask2 to the toast shown in its
 * onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

final class SaveResult2
{

	String message;
	boolean success;
	final CommodityEditScreen screen;

	private SaveResult2(CommodityEditScreen editscreen)
	{
		screen = editscreen;
	}

	SaveResult2(CommodityEditScreen editscreen, byte unused)
	{
		this(editscreen);
	}

}
