/*
 * Supplies the ledger-posting endpoint path, building the same string anew on each call.
 */
package com.veldevia.util.ledger;

public final class LedgerEndpoints 
{

	static private int[] emptyInts = {};
	static private String[] emptyStrings = {};
	
	public static String getPostLedgersPath()
	{
		StringBuffer strBuff =  new StringBuffer();
		strBuff.append("/postledgers");
		return strBuff.toString();
	}

}
