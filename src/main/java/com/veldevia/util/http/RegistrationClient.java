/*
 * Builds a registration or activation JSON request and hands it to an HttpTask running on a new
 * thread. Each public method first posts code 0 to the caller's handler. If the JSON cannot be
 * built, the method posts code 1 itself and stops. Otherwise a RegistrationHandler or
 * ActivationHandler wraps the caller's handler and forwards the task's later messages. Those
 * wrappers are created on the calling thread, so their messages are handled on that thread's
 * looper. The app name, release date, type and both URLs come from string resources looked up by
 * numeric id.
 */
package com.veldevia.util.http;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.veldevia.db.items.Tycoon;
import com.veldevia.util.storage.LocationTracker;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public final class RegistrationClient {

    /**
     * The request body has six top-level objects: application, device, registration, organization,
     * user and place. Any exception while filling them, including a failed package-info lookup, is
     * reported as code 1, and no request is sent.
     */
    public final void sendRegistration(Activity context, String unlockCode,
            Tycoon tDeviceNode, Tycoon regNode, Handler handler) {

        handler.sendMessage(Message.obtain(handler, 0));
        JSONObject prefs = new JSONObject();
        try {
            JSONObject app = new JSONObject();
            JSONObject device = new JSONObject();
            JSONObject reg = new JSONObject();
            JSONObject org = new JSONObject();
            JSONObject user = new JSONObject();
            JSONObject place = new JSONObject();

            app.put("name", context.getString(2131099649));
            app.put("version", context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName);
            app
                    .put("releaseDate", context
                            .getString(2131099652));

            // The type resource sets the label: "1" gives Trial, "2" gives Free, and any other
            // value gives Paid.
            if (context.getString(2131099655).equals("1")) {
                app.put("type", "Trial");
            } else if (context.getString(2131099655).equals("2")) {
                app.put("type", "Free");
            } else {
                app.put("type", "Paid");
            }

            prefs.put("application", app);

            // Get IMEI
            String imei = null;
            // Any exception in this block skips the rest of it and leaves imei as it stands. A
            // null MAC address reaching hashCode is one such case. An empty id is then replaced by
            // the placeholder below.
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imei = telephonyManager.getDeviceId();
                if (imei == null || imei.trim().length() == 0) {
                    WifiManager wifiMan = (WifiManager) context
                            .getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInf = wifiMan.getConnectionInfo();
                    String wifiMac = wifiInf.getMacAddress();

                    // The "" prefix turns a null ANDROID_ID into the text "null", so calling
                    // hashCode on it cannot fail.
                    String androidId = "" + android.provider.Settings.Secure
                            .getString(context.getContentResolver(),
                                    android.provider.Settings.Secure.ANDROID_ID);
                    // The two 32-bit string hashes, widened to long, form the UUID's high and low
                    // halves. The same id and MAC therefore always give the same UUID.
                    UUID deviceUuid = new UUID(androidId.hashCode(), ((long) wifiMac
                            .hashCode()));
                    imei = deviceUuid.toString();
                }
            } catch (Exception ex2) {
                // fall back to the placeholder id below
            }
            // Both the phone id and the fallback can come up empty, for example when the fallback
            // throws, and this placeholder covers both cases.
            if (imei == null || imei.trim().length() == 0) {
                imei = "Tablet_No_IMEI";
            }
            device.put("id", imei);
            device.put("manufacturer", android.os.Build.MANUFACTURER);
            device.put("model", android.os.Build.MODEL);
            device.put("version", android.os.Build.VERSION.RELEASE);
            prefs.put("device", device);

            // Both dates are the current time in epoch milliseconds, written as decimal strings,
            // so the two values are always equal.
            long timeOfInstall = System.currentTimeMillis();
            reg.put("date", String.valueOf(timeOfInstall));
            reg.put("activationDate", String.valueOf(timeOfInstall));
            reg.put("activationCode", unlockCode);
            prefs.put("registration", reg);

            // Each key is filled from the tDeviceNode getter on the same line, and the pairing is
            // only as written here. The website key is always sent as an empty string.
            org.put("id", tDeviceNode.getTycoonId());
            org.put("name", tDeviceNode.getDisplayName());
            org.put("displayName", tDeviceNode.getNickname());
            org.put("phone", tDeviceNode.getRegion());
            org.put("email", tDeviceNode.getZone());
            org.put("website", "");
            org.put("addressLine1", tDeviceNode.getPhone());
            org.put("addressLine2", tDeviceNode.getEmail());
            org.put("city", tDeviceNode.getWebsite());
            org.put("state", tDeviceNode.getContactPerson());
            org.put("country", tDeviceNode.getAddress());
            org.put("postalCode", tDeviceNode.getExtraInfo());
            prefs.put("organization", org);

            // The user object pairs keys with regNode getters in the same way as the organization
            // object, but it has no website key.
            user.put("id", regNode.getTycoonId());
            user.put("name", regNode.getDisplayName());
            user.put("displayName", regNode.getNickname());
            user.put("phone", regNode.getRegion());
            user.put("email", regNode.getZone());
            user.put("addressLine1", regNode.getPhone());
            user.put("addressLine2", regNode.getEmail());
            user.put("city", regNode.getWebsite());
            user.put("state", regNode.getContactPerson());
            user.put("country", regNode.getAddress());
            user.put("postalCode", regNode.getExtraInfo());
            prefs.put("user", user);

            // The first call only makes sure the singleton exists. Both coordinates are 0 when
            // location is off or no fix is stored.
            LocationTracker.getInstance();
            if (LocationTracker.isLocationEnabled(context)) {
                if (LocationTracker.getInstance().location != null) {
                    place.put("latitude", LocationTracker.getInstance().location.getLatitude());
                    place.put("longitude", LocationTracker.getInstance().location.getLongitude());
                } else {
                    place.put("latitude", 0);
                    place.put("longitude", 0);
                }
            } else {
                place.put("latitude", 0);
                place.put("longitude", 0);
            }
            // This is the default locale's country name in the display language, for example
            // "United States" for en_US.
            place.put("locale", Locale.getDefault().getDisplayCountry());
            prefs.put("place", place);

        } catch (Exception e) {
            System.out.println("Error in preparing json: " + e);
            handler.sendMessage(Message.obtain(handler,
                    1, "Error in preparing json: "
                            + e.getMessage()));
            // Returning here keeps a partly built body from being sent.
            return;
        }
        // Registration URL
        String strUrl = context.getString(2131099670);
        // Each call starts its own thread directly, without going through RequestQueue. On
        // success, the RegistrationHandler reduces the server's reply to just the id.
        Runnable task = new HttpTask(strUrl, prefs.toString(),
                new RegistrationHandler(this, handler));

        Thread t = new Thread(task);
        t.start();
    }

    /**
     * Sends {"id": regKey, "activated": true} to the activation URL. A success reaches the caller
     * as code 2 with no payload.
     */
    public final void sendActivation(Activity context, 
            long regKey, Handler handler) {

        handler.sendMessage(Message.obtain(handler, 0));
        JSONObject prefs = new JSONObject();
        try {
            prefs.put("id", regKey);
            prefs.put("activated", true);
        } catch (Exception e) {
            System.out.println("Error in preparing json: " + e);
            handler.sendMessage(Message.obtain(handler,
                    1, "Error in preparing json: "
                            + e.getMessage()));
            return;
        }
        // Activation URL
        String strUrl = context.getString(2131099671);
        // An exception while building the handler or starting the thread is only printed. In that
        // case the caller receives nothing after code 0. One example is a calling thread with no
        // Looper, because a Handler cannot be created there.
        try {
            Runnable task = new HttpTask(strUrl, prefs.toString(),
                    new ActivationHandler(this, handler));
            Thread t = new Thread(task);
            t.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
