// Stand-in for the card payment SDK (billing service): every payment answers unpaid (RESULT_CANCELED, no data, to the calling screen).
package com.obronex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Hashtable;

public final class ObronexPayApis implements ObronexPayApi {

	public static ObronexPayApi create(ObronexApiConfig config) {
		return new ObronexPayApis();
	}

	/** Hands RESULT_CANCELED to the caller's onActivityResult, as a closed payment app would. */
	private static void unpaid(final Activity activity, final int requestCode) {
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
				result.setAccessible(true);
				result.invoke(activity, requestCode, Activity.RESULT_CANCELED, null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	@Override public void startLoginRequest(Activity a, int requestCode, String ref, String userId) { unpaid(a, requestCode); }
	@Override public void checkForIncompleteTransaction(Activity a, int requestCode, String ref) { unpaid(a, requestCode); }
	@Override public void checkForUpdate(Activity a, int requestCode, String ref) { unpaid(a, requestCode); }
	@Override public void startChangePasswordRequest(Activity a, int requestCode, String ref, String oldPassword, String newPassword) { unpaid(a, requestCode); }
	@Override public void registerDongle(Activity a, int requestCode, String ref) { unpaid(a, requestCode); }
	@Override public void startCashPayment(Activity a, int requestCode, String ref, double amount, String privilege, double priceWithTax, String mobile, String email) { unpaid(a, requestCode); }
	@Override public void startCardPayment(Activity a, int requestCode, String ref, double amount, String privilege, double priceWithTax, String mobile, String email, String initId, String externalReference, Hashtable extraInfo) { unpaid(a, requestCode); }
	@Override public void startCardPayment(Activity a, int requestCode, String ref, double amount, String privilege, double priceWithTax, String mobile, Hashtable extraInfo) { unpaid(a, requestCode); }
	@Override public void startCardPayment(Activity a, int requestCode, String ref, double amount, String privilege, double priceWithTax, String mobile, String email, String initId, Hashtable extraInfo) { unpaid(a, requestCode); }
	@Override public void startVoidTransaction(Activity a, int requestCode, String ref, Long voidRef) { unpaid(a, requestCode); }
	@Override public void getTransactionHistory(Activity a, int requestCode, String ref) { unpaid(a, requestCode); }
	@Override public void getCardInfo(Activity a, int requestCode, String ref) { unpaid(a, requestCode); }
	@Override public void attachSignature(Activity a, int requestCode, String ref, Long txnId) { unpaid(a, requestCode); }
	@Override public void attachSignature(Activity a, int requestCode, String ref, Long txnId, Bitmap signature, Bitmap.CompressFormat format) { unpaid(a, requestCode); }
	@Override public void logout(Activity a, int requestCode, String ref) { unpaid(a, requestCode); }
}
