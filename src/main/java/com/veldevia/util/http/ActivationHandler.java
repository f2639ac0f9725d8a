/*
 * Relays an activation task's messages to the caller's handler, on the looper of the thread that
 * built this handler. Code 1 passes the error text through; code 2 signals success but drops the
 * server's reply. Every other code, including the start notice 0, is ignored.
 */
package com.veldevia.util.http;

import android.os.Handler;
import android.os.Message;

/**
 * Forwards the messages of an activation HttpTask to the caller's handler.
 */
final class ActivationHandler extends Handler {

    final RegistrationClient owner;

    private final Handler target;

    ActivationHandler(final RegistrationClient twc,
            final Handler activationHandler) {
        owner = twc;
        target = activationHandler;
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

            target.sendMessage(Message.obtain(target,
                    2));

            break;
        }
        default: {
            break;
        }
        }
    }
}
