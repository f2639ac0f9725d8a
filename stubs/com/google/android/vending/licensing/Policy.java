// Stand-in for Google Play licensing (LVL): the policy interface, with the response codes of the real library.
package com.google.android.vending.licensing;

public interface Policy {
	int LICENSED = 0x0100;
	int NOT_LICENSED = 0x0231;
	int RETRY = 0x0123;
}
