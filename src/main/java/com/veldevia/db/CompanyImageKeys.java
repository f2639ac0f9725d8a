/*
 * Holds four string keys for stored company images: logo, seal, signature and print logo.
 */
package com.veldevia.db;

public final class CompanyImageKeys {
	public static String logo = "tycoon_company_logo";
			
	public static String seal = "tycoon_company_seal";
	
	public static String signature = "tycoon_company_signature";
	
	public static String printLogo = "tycoon_company_print_logo";
}
