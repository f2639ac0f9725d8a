/*
 * Receives the result of a license check for the sales options screen. Each of the three outcomes
 * first dismisses the screen's progress dialog, then stops if the screen is already finishing, so
 * no dialog is raised over a closing activity. An allowed license stores "true" under key 16670
 * through ReceiptPrinter.updateItemName. A denial with reason 291, or an application error, shows
 * a non-cancelable dialog whose OK finishes the screen, and any other denial shows the screen's
 * dialog 1.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.util.Log;

import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class LicenseCheckCallback implements LicenseCheckerCallback {
    private LicenseCheckCallback(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    LicenseCheckCallback(SalesOptionsScreen screen, byte b) {
        this(screen);
    }

    @Override
    public final void allow(int errorcode) {
        // The progress dialog is dismissed even when the screen is finishing, so it is never left
        // on screen by this callback.
        if (screen.progressDialog != null)
            screen.progressDialog.dismiss();
        if (screen.isFinishing())
            return;
        Log.v("MyLicenseCheckerCallback", "allow - reason Code: " + errorcode);
        ReceiptPrinter.getInstance();
        ReceiptPrinter.updateItemName(16670, "true");
    }

    @Override
    public final void dontAllow(int i) {
        if (screen.progressDialog != null)
            screen.progressDialog.dismiss();
        if (screen.isFinishing())
            return;
        Log.v("MyLicenseCheckerCallback", "dontAllow - reason Code: " + i);
        // Reason 291 gets a retry message with the code appended, for example "...(Failure Reason
        // Code:291)after some time."; every other reason falls through to dialog 1.
        switch (i) {
            case 291:
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                        screen);
                builder.setTitle("Licence Verification Failed");
                builder.setMessage((new StringBuilder(
                        "Unable to validate license. Please check network available and retry(Failure Reason Code:"))
                        .append(i).append(")after some time.").toString());
                builder.setNeutralButton("OK", new LicenseFailFinishListener(this));
                // Not cancelable, so the back key cannot close it and the OK button, which
                // finishes the screen, is the only way out.
                builder.setCancelable(false);
                builder.show();
                break;
            default:
                screen.showDialog(1);
                break;
        }
    }

    @Override
    public final void applicationError(int i) {
        if (screen.progressDialog != null)
            screen.progressDialog.dismiss();
        if (screen.isFinishing())
            return;
        Log.v("MyLicenseCheckerCallback", (new StringBuilder("applicationError - errorCode: ")).append(i).toString());
        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(
                screen);
        builder1.setTitle("Licence Verification Failed");
        builder1.setMessage((new StringBuilder(
                "Unable to validate license. Please check network available and retry(Failure Reason Code:"))
                .append(i).append(")after some time.").toString());
        builder1.setNeutralButton("OK", new LicenseErrorFinishListener(this));
        builder1.setCancelable(false);
        builder1.show();
    }

    final SalesOptionsScreen screen;
}
