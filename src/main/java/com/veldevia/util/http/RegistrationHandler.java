/*
 * Relays a registration task's messages to the caller's handler, on the looper of the thread that
 * created this handler. Code 1 passes the error text through. Code 2 parses the reply and sends
 * only its "id" as a decimal string. Every other code is dropped.
 */
package com.veldevia.util.http;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards the messages of a registration HttpTask to the caller's handler,
 * passing on only the registration id on success.
 */
final class RegistrationHandler extends Handler {

    final RegistrationClient owner;

    private final Handler target;

    RegistrationHandler(final RegistrationClient twc,
            final Handler registrationHandler) {
        owner = twc;
        target = registrationHandler;
    }

    @Override
    public final void handleMessage(final Message message) {

        switch (message.what) {

        case 1: {

            target.sendMessage(Message.obtain(target,
                    1, message.obj));

            break;
        }
        case 2: {

            // If the reply is not JSON or has no numeric "id", the exception is printed and the
            // caller gets no message at all. For example, a reply of {"result":0} leaves the
            // caller with only code 0.
            String response = (String) message.obj;
            try {
                JSONObject jsonObject = new JSONObject(response);
                long registrationId = jsonObject.getLong("id");

                target.sendMessage(Message.obtain(target,
                        2, String.valueOf(registrationId)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        }
        default: {
            break;
        }
        }
    }
}
