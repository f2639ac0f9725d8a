/*
 * Runs first-launch setup as a chain of screens started for result, with the step reached kept in
 * setting 4366. onCreate starts the splash screen, and its result triggers a data export whose
 * InitHandler calls completeStep(1, data) on success. Step 1 reads the stored step back to pick
 * where to resume. After that, each screen returning RESULT_OK calls completeStep with its request
 * code; this stores the number and calls routeToCurrentScreen, which maps it to the next screen
 * and request code. RESULT_CANCELED mostly ends the activity.
 */
package com.veldevia.ui.currency.paid;

import android.content.Intent;
import android.os.Bundle;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.applaunch.ActivationCodeValidateScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.CompanyInfoScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.EulaScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.LaunchAllSettingScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.SplashScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.UserInfoScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.VitarahanaRetailScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.WelcomeScreen;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

public class TycoonFSEPro extends TycoonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataManager.init(this);

        ReceiptPrinter.getInstance().createExternalDirectory(ReceiptPrinter.getInstance().getSampleImportsPath(this));

        // Applies to every thread: an uncaught exception disconnects the printer, switches
        // Bluetooth off and exits the process.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        Intent s = new Intent(this, SplashScreen.class);
        // Saved state means the activity was recreated, so the splash is not started a second
        // time.
        if (savedInstanceState == null) {
            startActivityForResult(s, 1);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:

                // The splash result code is ignored; the export decides whether setup goes on, and
                // success replays request 1 with this intent through InitHandler.
                DataManager.getInstance().exportAll(this, new InitHandler(this, requestCode, data));

                break;
            case 2:

                // Request codes match the step numbers completeStep accepts. For example, OK from
                // request 3 (WelcomeScreen) stores 3 and opens CompanyInfoScreen with request 5;
                // other result codes do nothing.
                if (resultCode == RESULT_OK) {
                    completeStep(requestCode, null);
                }

                if (resultCode == RESULT_CANCELED) {
                    finish();
                }

                break;
            case 3:

                if (resultCode == RESULT_OK) {
                    completeStep(requestCode, null);
                }

                if (resultCode == RESULT_CANCELED) {
                    finish();
                }

                break;
            case 5:

                if (resultCode == RESULT_OK) {
                    // Only this step passes the intent on, since routing from a stored 5 reads its
                    // ORG_TYCOON extra for UserInfoScreen.
                    completeStep(requestCode, data);
                }

                if (resultCode == RESULT_CANCELED) {
                    finish();
                }

                break;
            case 6:

                if (resultCode == RESULT_OK) {
                    completeStep(requestCode, null);
                }

                if (resultCode == RESULT_CANCELED) {
                    finish();
                }

                break;
            case 7:

                if (resultCode == RESULT_OK) {
                    completeStep(requestCode, null);
                }
                // A cancelled activation goes back rather than ending: completeStep(3) stores 3
                // and reopens CompanyInfoScreen with request 5, while result code 1 finishes.
                if (resultCode == RESULT_CANCELED) {
                    completeStep(3, null);
                }
                if (resultCode == 1) {
                    finish();
                }

                break;
            case 8:

                if (resultCode == RESULT_OK) {
                    completeStep(requestCode, null);
                }

                if (resultCode == RESULT_CANCELED) {
                    finish();
                }

                break;
            case 9:

                if (resultCode == RESULT_OK) {
                    completeStep(requestCode, null);
                }

                if (resultCode == RESULT_CANCELED) {
                    finish();
                }

                break;
            case 10:

                if (resultCode == RESULT_OK) {
                    completeStep(requestCode, null);
                }

                if (resultCode == RESULT_CANCELED) {
                    finish();
                }

                break;

            // Request 11 finishes whatever its result; request codes without a case, such as 4,
            // are ignored.
            case 11:
                finish();
                break;
        }
    }

    /**
     * Opens the screen for the stored step and does nothing for values without a case, such as 1,
     * 4 or above 10. A non-numeric value makes Integer.parseInt throw. For example, a stored 9
     * opens AgentOrOrgCodeAskScreen with request 10.
     */
    private void routeToCurrentScreen(Intent data) {
        switch (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 4366))) {
            case 0:
                startActivityForResult(new Intent(this,
                        EulaScreen.class), 2);
                break;
            case 2:
                startActivityForResult(new Intent(this,
                        WelcomeScreen.class), 3);
                break;
            case 3:
                startActivityForResult(new Intent(this,
                        CompanyInfoScreen.class), 5);
                break;
            case 5:
                Intent i = new Intent(this,
                        UserInfoScreen.class);
                // data must hold ORG_TYCOON here, as it does after an OK from request 5. Step 1
                // rewrites a stored 5, so a resume never reaches this case.
                i.putExtra("ORG_TYCOON", (Tycoon) data.getParcelableExtra("ORG_TYCOON"));
                startActivityForResult(i, 6);
                break;
            case 6:
                // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
                // isPaid value records step 7 without activation.
                if (!Boolean.parseBoolean(getString(R.string.isPaid)))
                    completeStep(7, null);
                else
                    startActivityForResult(new Intent(this,
                            ActivationCodeValidateScreen.class), 7);
                break;
            case 7:
                // With option one on, the settings screen is skipped and step 8 is stored, which
                // opens VitarahanaRetailScreen.
                if (ReceiptPrinter.getInstance().isOptionOneEnabled(this))
                    completeStep(8, null);
                else
                    startActivityForResult(new Intent(this, LaunchAllSettingScreen.class), 8);
                break;
            case 8:
                startActivityForResult(new Intent(this,
                        VitarahanaRetailScreen.class), 9);
                break;
            case 9:
                startActivityForResult(new Intent(this,
                        AgentOrOrgCodeAskScreen.class), 10);
                break;
            case 10:
                ReceiptPrinter.getInstance().openOptionsScreen(this);
                break;
        }
    }


    /**
     * Steps 2 to 10 replace the stored progress with their own number as text and then route
     * onward. Step 1 is the resume point after the export, and steps without a case, such as 4, do
     * nothing.
     */
    final void completeStep(int step, Intent data) {
        switch (step) {
            case 1:
                // A missing value becomes 0, so the first launch begins at EulaScreen.
                if (ReceiptPrinter.getInstance().getSetting(this, 4366) == null) {
                    ReceiptPrinter.getInstance().updateItemName(4366, "0");
                }
                // Each check reads the setting again. A stored 3 or 5 is rewound to 2, so a resume
                // reopens WelcomeScreen and then company details before user details. A stored 10
                // is rewound to 9, which reopens AgentOrOrgCodeAskScreen.
                if (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 4366)) == 3)
                    ReceiptPrinter.getInstance().updateItemName(4366, "2");
                else if (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 4366)) == 5)
                    ReceiptPrinter.getInstance().updateItemName(4366, "2");
                if (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 4366)) == 10)
                    ReceiptPrinter.getInstance().updateItemName(4366, "9");
                routeToCurrentScreen(data);
                break;

            case 2:
                ReceiptPrinter.getInstance().updateItemName(4366, "2");
                routeToCurrentScreen(data);
                break;
            case 3:
                ReceiptPrinter.getInstance().updateItemName(4366, "3");
                routeToCurrentScreen(data);
                break;
            case 5:
                ReceiptPrinter.getInstance().updateItemName(4366, "5");
                routeToCurrentScreen(data);
                break;
            case 6:
                ReceiptPrinter.getInstance().updateItemName(4366, "6");
                routeToCurrentScreen(data);
                break;
            case 7:
                ReceiptPrinter.getInstance().updateItemName(4366, "7");
                routeToCurrentScreen(data);
                break;
            case 8:
                ReceiptPrinter.getInstance().updateItemName(4366, "8");
                routeToCurrentScreen(data);
                break;
            case 9:
                ReceiptPrinter.getInstance().updateItemName(4366, "9");
                routeToCurrentScreen(data);
                break;
            case 10:
                ReceiptPrinter.getInstance().updateItemName(4366, "10");
                routeToCurrentScreen(data);
                break;
        }
    }
}
