/*
 * Maps a transfer-type code to a server path: 1 download, 2 upload, 3 stock return, 4 stock
 * receive; any other code returns null.
 */
package com.veldevia.util.sync;

public final class TransferPaths 
{

	static private int[] emptyInts = {};
	static private String[] emptyStrings = {};

	public static String getPathForType(int transferType) 
	{
		String path = null;
		switch (transferType) 
		{
		case 1:
		{
			path = "/FullDownload";
			break;
		}
		case 2:
		{
			path = "/FullUpload";
			break;
		}
		case 3:
		{
			path = "/StockReturn";
			break;
		}
		case 4:
		{
			path = "/StockReceive";
			break;
		}
		}
		return path;
	}

}
