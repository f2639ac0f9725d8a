// Stand-in for Google Play licensing (LVL): the strict policy (no cached or offline grants).
package com.google.android.vending.licensing;

public class StrictPolicy implements Policy {
}
