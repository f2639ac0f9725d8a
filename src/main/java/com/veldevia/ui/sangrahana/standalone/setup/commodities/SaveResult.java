package com.veldevia.ui.sangrahana.standalone.setup.commodities;

/**
 * Outcome of SaveCommodityTask. message is shown as a toast, and success decides whether the
 * screen closes.
 */
final class SaveResult
{
	private final CommodityAddScreen screen;
	/**
	 * The status message
	 */
	String message;
	/**
	 * The exit code
	 */
	boolean success;
	
	SaveResult(final CommodityAddScreen screen)
	{
		this.screen = screen;
	}
}
