/*
 * Drives a first-run setup wizard as a chain of sub-activities. A numeric step kept in a
 * ReceiptPrinter setting records the last finished screen. Each screen is launched with a request
 * code equal to the step that is saved when it returns RESULT_OK, so onActivityResult saves that
 * code and startNextStep reads it back to pick the following screen. Cancelling most screens
 * finishes the activity. On a fresh start the splash runs first, then a data export whose handler
 * enters saveStepAndContinue at step 1, which adjusts a resumed step before continuing.
 */
package com.veldevia.ui.appartment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veldevia.R;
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
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class TycoonAppartment extends TycoonActivity {

    @Override
    protected void onCreate(final Bundle saved) {
        super.onCreate(saved);
        // DataManager must be set up here, because the splash result later calls
        // DataManager.getInstance().exportAll.
        DataManager.init(this);
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();

        ReceiptPrinter.createExternalDirectory(ReceiptPrinter.getSampleImportsPath(this));

        // route uncaught exceptions of all threads to the crash handler
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        // The splash runs first on a fresh start. Setup resumes only once its result arrives.
        if (saved == null) {
            // Request code 1 marks the splash, whose result starts the export rather than saving a
            // step.
            startActivityForResult(new Intent(this, SplashScreen.class), 1);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case handles the result of the screen launched with that request code. Result codes
        // not tested in a case do nothing, and no next screen is started.
        switch (requestCode) {
            case 1:
                            // The splash's result code is not checked, so the export always runs.
                            // The handler is created on the main thread and either shows the
                            // failure dialog or calls saveStepAndContinue(1, data) there.
                            DataManager.getInstance().exportAll(this, new ActivityResultHandler(this, requestCode, data));

                            break;
                case 2:
                            if (resultCode == Activity.RESULT_OK) {
                                // Data is dropped here; only the company-info result (request 5)
                                // carries its Intent forward.
                                saveStepAndContinue(requestCode, null);
                            }
                            if (resultCode == Activity.RESULT_CANCELED) {
                                finish();
                            }
                            break;
                case 3:
                            if (resultCode == Activity.RESULT_OK) {
                                saveStepAndContinue(requestCode, null);
                            }
                            if (resultCode == Activity.RESULT_CANCELED) {
                                finish();
                            }
                            break;
                case 5:
                            if (resultCode == Activity.RESULT_OK) {
                                // Keeps the result Intent because the next screen, UserInfoScreen,
                                // is given its ORG_TYCOON extra.
                                saveStepAndContinue(requestCode, data);
                            }
                            if (resultCode == Activity.RESULT_CANCELED) {
                                finish();
                            }
                            break;
                case 6:
                            if (resultCode == Activity.RESULT_OK) {
                                saveStepAndContinue(requestCode, null);
                            }
                            if (resultCode == Activity.RESULT_CANCELED) {
                                finish();
                            }
                            break;
                case 7:
                            if (resultCode == Activity.RESULT_OK) {
                                saveStepAndContinue(requestCode, null);
                                return;
                            }

                            if (resultCode == Activity.RESULT_CANCELED) {
                                // Cancelling activation writes step 3, so startNextStep reopens
                                // CompanyInfoScreen (request 5) instead of ending setup.
                                saveStepAndContinue(3, null); // registration step
                            }

                            // Result code 1 is Activity.RESULT_FIRST_USER, the only result that
                            // ends setup from this screen.
                            if (resultCode == 1) {
                                finish();
                            }
                            break;
                case 8:
                            if (resultCode == Activity.RESULT_OK) {
                                saveStepAndContinue(requestCode, null);

                            }
                            if (resultCode == Activity.RESULT_CANCELED) {
                                finish();
                            }
                            break;
                case 9:
                            if (resultCode == Activity.RESULT_OK) {

                                saveStepAndContinue(requestCode, null);

                            }
                            if (resultCode == Activity.RESULT_CANCELED) {
                                finish();
                            }
                            break;

                case 10:
                            if (resultCode == Activity.RESULT_OK) {
                                saveStepAndContinue(requestCode, null);
                            }

                            if (resultCode == Activity.RESULT_CANCELED) {
                                finish();
                            }
                            break;

                case 11:
                        // Request 11 finishes whatever its result code; no case in startNextStep
                        // launches it.
                        finish();
                        break;
        }
    }

    // setting 4366 holds the current installation step
    private void startNextStep(Intent data) {
        ReceiptPrinter.getInstance();
        // The stored value must parse as a decimal integer, or Integer.parseInt throws
        // NumberFormatException. Values with no case, such as 1 or 4, start nothing.
        switch (Integer.parseInt(ReceiptPrinter.getSetting(this, 4366))) {

            case 0: // not yet started

                                        startActivityForResult(new Intent(TycoonAppartment.this, EulaScreen.class), 2);
                                        break;
            case 2: // accepted EULA

                                        startActivityForResult(new Intent(TycoonAppartment.this, WelcomeScreen.class), 3);
                                        break;
            case 3:

                                        startActivityForResult(new Intent(TycoonAppartment.this, CompanyInfoScreen.class), 5);
                                        break;
            case 5:

                                        Intent personal = new Intent(TycoonAppartment.this, UserInfoScreen.class);
                                        // Requires the Intent returned by request 5, whose Tycoon
                                        // parcelable is passed on to UserInfoScreen under the same
                                        // key.
                                        personal.putExtra("ORG_TYCOON", (Tycoon) data.getParcelableExtra("ORG_TYCOON"));
                                        startActivityForResult(personal, 6);
                                        break;
            case 6:

                                            // Boolean.parseBoolean is true only for the text
                                            // "true" in any letter case. Otherwise activation is
                                            // skipped by saving step 7 directly, which re-enters
                                            // startNextStep at case 7.
                                            if (Boolean.parseBoolean(getString(R.string.needActivation))) {
                                                startActivityForResult(new Intent(TycoonAppartment.this, ActivationCodeValidateScreen.class), 7);
                                            } else {
                                                saveStepAndContinue(7, null);
                                            }
                                        break;
            case 7:

                                        ReceiptPrinter.getInstance();
                                        // With option one enabled the settings screen is skipped:
                                        // saving 8 leads straight to VitarahanaRetailScreen.
                                        if (ReceiptPrinter.isOptionOneEnabled(this)) {
                                            saveStepAndContinue(8, null);
                                        } else {
                                            startActivityForResult(new Intent(TycoonAppartment.this, LaunchAllSettingScreen.class), 8);
                                        }
                                        break;
            case 8:
                                        startActivityForResult(new Intent(TycoonAppartment.this, VitarahanaRetailScreen.class), 9);
                                        break;
            case 9:

                                          startActivityForResult(new Intent(TycoonAppartment.this, AgentOrOrgCodeAskScreen.class), 10);
                                          break;
             case 10:

                                          ReceiptPrinter.getInstance();
                                          // Step 10 ends the chain here; ReceiptPrinter opens the
                                          // options screen and no request code is set by this
                                          // activity.
                                          ReceiptPrinter.openOptionsScreen(TycoonAppartment.this);
                                        break;
        }
    }

    /**
     * Records that the screen for the given step finished, then continues. Step 1 writes no 1; it
     * adjusts the stored step on startup. Every other handled step stores its own number as text
     * and calls startNextStep. That call may call back here, since steps 6 and 7 can skip a
     * screen, so one call can advance several steps. Unhandled steps such as 4 do nothing.
     */
    final void saveStepAndContinue(int step, Intent data) {
        switch (step) {
            case 1: // startup screen
                ReceiptPrinter.getInstance();
                // A missing step, as on a first run, is written as 0, so startNextStep opens
                // EulaScreen.
                if(ReceiptPrinter.getSetting(this, 4366) == null) {
                    ReceiptPrinter.getInstance();
                    ReceiptPrinter.updateItemName(4366, "0");
                }
                ReceiptPrinter.getInstance();
                // A saved 3 or 5 is rolled back to 2, so an interrupted run resumes at
                // WelcomeScreen. For example, a stored 5 left after company info becomes 2, and
                // the welcome and company screens are shown again.
                if(Integer.parseInt(ReceiptPrinter.getSetting(this, 4366)) == 3) {
                    ReceiptPrinter.getInstance();
                    ReceiptPrinter.updateItemName(4366, "2");
                }         else{
                    ReceiptPrinter.getInstance();
                    if(Integer.parseInt(ReceiptPrinter.getSetting(this, 4366)) == 5) {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.updateItemName(4366, "2");
                    }
                }
                ReceiptPrinter.getInstance();
                // A saved 10 drops back to 9, so AgentOrOrgCodeAskScreen is shown again instead of
                // going straight to the options screen; 6, 7, 8 and 9 resume as stored.
                if(Integer.parseInt(ReceiptPrinter.getSetting(this, 4366)) == 10) {
                    ReceiptPrinter.getInstance();
                    ReceiptPrinter.updateItemName(4366, "9");
                }
                startNextStep(data);
                break;
            case 2: // eula screen
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(4366, "2");
                startNextStep(data);
                break;
            case 3: // welcome screen
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(4366, "3");

                startNextStep(data);

                break;
            case 5: // org screen
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(4366, "5");
                startNextStep(data);
                break;
            case 6: // user screen
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(4366, "6");
                startNextStep(data);
                break;
            case 7: // key screen
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(4366, "7");
                startNextStep(data);
                break;
            case 8: // options screen
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(4366, "8");
                startNextStep(data);
                break;
            case 9: // vitarahana screen
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(4366, "9");
                startNextStep(data);
                break;
            case 10: // organisation or agent
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(4366, "10");
                startNextStep(data);
                break;

        }
    }
}
