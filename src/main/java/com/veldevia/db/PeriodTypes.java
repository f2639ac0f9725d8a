package com.veldevia.db;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * This class will be used to get the corresponding 
 * period names from their IDs and vice-versa
 * 
 */
public final class PeriodTypes {

	static public int[] periodIds = {1,2,3,4,5,6,7};
	
	/**
	 * periodNames[i] pairs with periodIds[i]. Since the ids run 1 to 7 in order, getPeriodName can
	 * index by id - 1.
	 */
	static public String[] periodNames = {"Manully", "Daily", "Weekly", "Monthly", 
										  "Quartlerly", "Yearly", "FinancialYear"};
	/**
	 * This runs once, when the class is first initialised, so ReceiptPrinter.getInstance() must
	 * already work by then.
	 */
	public final static long epochMillis = ReceiptPrinter.getInstance().fiscalYearEndMillis();


	/**
	 * This method will return the period name for a particular
	 * periodID
	 */
	public static String getPeriodName(int id){

		// Valid ids are 1 to 7; any other id throws ArrayIndexOutOfBoundsException.
		return periodNames[id - 1];
	}

	/**
	 * Reverse look-up for a period name
	 */
	public static int getPeriodId(String periodName) {

		// Returns 0 when no name matches, including for null. The match is exact and
		// case-sensitive.
		int retVal = 0;
		for (int i = 0; i < periodNames.length; i++) {

			if (periodNames[i].equals(periodName)) {

				retVal = periodIds[i];
				break;
			}
		}
		return retVal;
	}
}
