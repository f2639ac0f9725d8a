/*
 * Turns amounts into display strings and spelled-out words. formatDecimal and
 * formatConfiguredDecimal set the last three integer digits apart and group the rest in pairs,
 * while formatGrouped and formatGroupedDecimal group in threes. In each pair, one method reads the
 * decimal places from ReceiptPrinter setting 16674 and the other takes them as an argument. Every
 * non-zero amount passes through ReceiptPrinter.roundToConfiguredPlaces before formatting, and
 * zero skips it and returns a fixed literal. The spelling methods split an amount into whole units
 * and hundredths and pass each part to a speller.
 */
package com.veldevia.util.format;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.DecimalFormat;

public final class NumberFormatter 
{
	/**
	 * Same numbering as the fileType codes that TransactionLogger.writeRecord switches on.
	 */
	public static int TYPE_BILLS = 1;
	
	public static int TYPE_RECEIPTS = 2;
	
	// positive amounts get the last three integer digits grouped alone and the rest grouped in twos
	public static String formatDecimal(double amount, int places)
	{
		int length;
		int fLength;
		String right;
		String left;
		String amt = null;
		// Only places 0 to 5 are handled; any other value falls through the switch and the method
		// returns null.
		switch(places)
		{
		case 0:
			if(amount == 0)
			{
				amt = "0";
			}
			else
			{
				amt = new DecimalFormat("###").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
				// The threshold is three integer digits, and negative amounts are returned
				// ungrouped. Example: if the rounded value formats as 1234567, fLength is 4 and
				// right is 567, and left 1234 formats with group size two as 12,34, giving
				// 12,34,567.
				if(amount >0 && amt.length() >3)
				{
					length = amt.length();
					fLength = length - 3;
					right = amt.substring(fLength);
					left = amt.substring(0, fLength);
					// Integer.parseInt limits left to the int range; a longer integer part throws
					// NumberFormatException, which this method does not catch.
					amt = new DecimalFormat("##,##").format(Integer.parseInt(left));
					amt += "," + right;
				}
			}
    		break;
		case 1:
			if(amount == 0)
			{
				amt = "0.0";
			}
			else
			{
				amt = new DecimalFormat("###.0").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
				// The threshold grows with places: three integer digits, the point and the
				// decimals, here 3 + 1 + 1 = 5.
				if(amount >0 && amt.length() >5)
				{
					length = amt.length();
					fLength = length - 5;
					right = amt.substring(fLength);
					left = amt.substring(0, fLength);
					amt = new DecimalFormat("##,##").format(Integer.parseInt(left));
					amt += "," + right;
				}
			}
    		break;
		case 2:
			if(amount == 0)
			{
				amt = "0.00";
			}
			else
			{
				amt = new DecimalFormat("###.00").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
				// Example: a rounded value formatting as 1234567.50 has length 10, so right is the
				// last six characters, 567.50, and left 1234 becomes 12,34, giving 12,34,567.50.
				if(amount >0 && amt.length() >6)
				{
					length = amt.length();
					fLength = length - 6;
					right = amt.substring(fLength);
					left = amt.substring(0, fLength);
					amt = new DecimalFormat("##,##").format(Integer.parseInt(left));
					amt += "," + right;
				}
			}
    		break;
		case 3:
			if(amount == 0)
			{
				amt = "0.000";
			}
			else
			{
				amt = new DecimalFormat("###.000").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
				// Here 7 is three integer digits, the point and three decimals.
				if(amount >0 && amt.length() >7)
				{
					length = amt.length();
					fLength = length - 7;
					right = amt.substring(fLength);
					left = amt.substring(0, fLength);
					amt = new DecimalFormat("##,##").format(Integer.parseInt(left));
					amt += "," + right;
				}
			}
    		break;
		case 4:
			if(amount == 0)
			{
				amt = "0.0000";
			}
			else
			{
				amt = new DecimalFormat("###.0000").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
				if(amount >0 && amt.length() >8)
				{
					length = amt.length();
					fLength = length - 8;
					right = amt.substring(fLength);
					left = amt.substring(0, fLength);
					amt = new DecimalFormat("##,##").format(Integer.parseInt(left));
					amt += "," + right;
				}
			}
    		break;
		case 5:
			if(amount == 0)
			{
				amt = "0.00000";
			}
			else
			{
				amt = new DecimalFormat("###.00000").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
				if(amount >0 && amt.length() >9)
				{
					length = amt.length();
					fLength = length - 9;
					right = amt.substring(fLength);
					left = amt.substring(0, fLength);
					amt = new DecimalFormat("##,##").format(Integer.parseInt(left));
					amt += "," + right;
				}
			}
    		break;
		}
		return amt;
	}
	
	/**
	 * Repeats formatDecimal's branches, but the places come from the setting read below instead of
	 * a parameter.
	 */
	public static String formatConfiguredDecimal(double amount)
	{
		String amt = null;
		// getInstance is called before the static getSetting read, and its return value is not
		// kept.
		ReceiptPrinter.getInstance();
		// The setting must parse as an integer, or NumberFormatException escapes; values outside 0
		// to 5 give null.
		int decimalPlaces = Integer.parseInt(ReceiptPrinter.getSetting(null, 16674));
		int length;
		int fLength;
		String right;
		String left;
		switch(decimalPlaces)
		{
		case 0:
			if(amount == 0)
			{
				amt = "0";
			}
			else
			{
				amt = new DecimalFormat("###").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
				if(amount >0 && amt.length() >3)
				{
					length = amt.length();
					fLength = length - 3;
					right = amt.substring(fLength);
					left = amt.substring(0, fLength);
					amt = new DecimalFormat("##,##").format(Integer.parseInt(left));
					amt += "," + right;
				}
			}
    		break;
		case 1:
			if(amount == 0)
			{
				amt = "0.0";
			}
			else
			{
				amt = new DecimalFormat("###.0").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
				if(amount >0 && amt.length() >5)
				{
					length = amt.length();
					fLength = length - 5;
					right = amt.substring(fLength);
					left = amt.substring(0, fLength);
					amt = new DecimalFormat("##,##").format(Integer.parseInt(left));
					amt += "," + right;
				}
			}
    		break;
		case 2:
			if(amount == 0)
			{
				amt = "0.00";
			}
			else
			{
				amt = new DecimalFormat("###.00").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
				if(amount >0 && amt.length() >6)
				{
					length = amt.length();
					fLength = length - 6;
					right = amt.substring(fLength);
					left = amt.substring(0, fLength);
					amt = new DecimalFormat("##,##").format(Integer.parseInt(left));
					amt += "," + right;
				}
			}
    		break;
		case 3:
			if(amount == 0)
			{
				amt = "0.000";
			}
			else
			{
				amt = new DecimalFormat("###.000").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
				if(amount >0 && amt.length() >7)
				{
					length = amt.length();
					fLength = length - 7;
					right = amt.substring(fLength);
					left = amt.substring(0, fLength);
					amt = new DecimalFormat("##,##").format(Integer.parseInt(left));
					amt += "," + right;
				}
			}
    		break;
		case 4:
			if(amount == 0)
			{
				amt = "0.0000";
			}
			else
			{
				amt = new DecimalFormat("###.0000").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
				if(amount >0 && amt.length() >8)
				{
					length = amt.length();
					fLength = length - 8;
					right = amt.substring(fLength);
					left = amt.substring(0, fLength);
					amt = new DecimalFormat("##,##").format(Integer.parseInt(left));
					amt += "," + right;
				}
			}
    		break;
		case 5:
			if(amount == 0)
			{
				amt = "0.00000";
			}
			else
			{
				amt = new DecimalFormat("###.00000").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
				if(amount >0 && amt.length() >9)
				{
					length = amt.length();
					fLength = length - 9;
					right = amt.substring(fLength);
					left = amt.substring(0, fLength);
					amt = new DecimalFormat("##,##").format(Integer.parseInt(left));
					amt += "," + right;
				}
			}
    		break;
		}
		return amt;
	}

	/**
	 * Groups every three integer digits, so a rounded 1234567.5 with two places gives
	 * 1,234,567.50; unlike the methods above, negative amounts are grouped too, with DecimalFormat
	 * placing the sign.
	 */
	public static String formatGrouped(double amount)
	{
		String amt = null;
		ReceiptPrinter.getInstance();
		int decimalPlaces = Integer.parseInt(ReceiptPrinter.getSetting(null, 16674));
		switch(decimalPlaces)
		{
		case 0:
			if(amount == 0)
			{
				amt = "0";
			}
			else
			{
				amt = new DecimalFormat("###,###").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
			}
    		break;
		case 1:
			if(amount == 0)
			{
				amt = "0.0";
			}
			else
			{
				amt = new DecimalFormat("###,###.0").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
			}
    		break;
		case 2:
			if(amount == 0)
			{
				amt = "0.00";
			}
			else
			{
				amt = new DecimalFormat("###,###.00").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
			}
    		break;
		case 3:
			if(amount == 0)
			{
				amt = "0.000";
			}
			else
			{
				amt = new DecimalFormat("###,###.000").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
			}
    		break;
		case 4:
			if(amount == 0)
			{
				amt = "0.0000";
			}
			else
			{
				amt = new DecimalFormat("###,###.0000").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
			}
    		break;
		case 5:
			if(amount == 0)
			{
				amt = "0.00000";
			}
			else
			{
				amt = new DecimalFormat("###,###.00000").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
			}
    		break;
		}
		return amt;
	}
	
	/**
	 * Same output as formatGrouped, but the caller supplies the places, so no setting is read;
	 * places outside 0 to 5 return null.
	 */
	public static String formatGroupedDecimal(double amount, int decimalPlaces)
	{
		String amt = null;
		switch(decimalPlaces)
		{
		case 0:
			if(amount == 0)
			{
				amt = "0";
			}
			else
			{
				amt = new DecimalFormat("###,###").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
			}
    		break;
		case 1:
			if(amount == 0)
			{
				amt = "0.0";
			}
			else
			{
				amt = new DecimalFormat("###,###.0").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
			}
    		break;
		case 2:
			if(amount == 0)
			{
				amt = "0.00";
			}
			else
			{
				amt = new DecimalFormat("###,###.00").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
			}
    		break;
		case 3:
			if(amount == 0)
			{
				amt = "0.000";
			}
			else
			{
				amt = new DecimalFormat("###,###.000").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
			}
    		break;
		case 4:
			if(amount == 0)
			{
				amt = "0.0000";
			}
			else
			{
				amt = new DecimalFormat("###,###.0000").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
			}
    		break;
		case 5:
			if(amount == 0)
			{
				amt = "0.00000";
			}
			else
			{
				amt = new DecimalFormat("###,###.00000").format(ReceiptPrinter.roundToConfiguredPlaces(amount));
			}
    		break;
		}
		return amt;
	}

	/**
	 * Returns NumberSpeller's wording of zero.
	 */
	public static String formatZero()
	{
		return NumberSpeller.spell(0L);
	}
	
	public static String spellAmountInWords(double amount)
	{
		// Rounding to two places first limits the fraction to hundredths. Example: 12.5 formats as
		// 12.50 and parses back to 12.5, and whole is 12. The fraction 0.5 formats as .50 with no
		// leading zero under #.00, which parseDouble accepts, and times 100 it rounds to 50. The
		// result is the spelling of 12, then and, then the spelling of 50.
		amount = Double.parseDouble(new DecimalFormat("#.00").format(amount));
		// The long cast truncates toward zero, so for a negative amount both the whole part and
		// the cents come out negative.
		long whole = (long)amount;
		long cents = Math.round(Double.parseDouble(new DecimalFormat("#.00").format(amount-whole))*100.0);
		return NumberSpeller.spell(whole) + " and " + NumberSpeller.spell(cents);
	}

	/**
	 * Differs from spellAmountInWords only in spelling the whole part with WholeAmountSpeller; the
	 * cents still go through NumberSpeller.
	 */
	public static String spellAmount(double amount)
	{
		amount = Double.parseDouble(new DecimalFormat("#.00").format(amount));
		long whole = (long)amount;
		long cents = Math.round(Double.parseDouble(new DecimalFormat("#.00").format(amount-whole))*100.0);
		return WholeAmountSpeller.spell(whole) + " and " + NumberSpeller.spell(cents);
	}
}
