// Stand-in for Google Play licensing (LVL), a licence service: every check ALWAYS REFUSES (dontAllow NOT_LICENSED).
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
	public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
	}

	public synchronized void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow(Policy.NOT_LICENSED);
	}

	public synchronized void onDestroy() {
	}
}
