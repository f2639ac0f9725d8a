/*
 * Validates the add-route form on AddRouteScreen when its add button is pressed, then hands off to
 * OrgCodeAskScreen with request code 2 instead of saving anything itself. The ID field is checked
 * only when ReceiptPrinter reports trial mode: it must be non-empty, not "0", and not already
 * found in the database. The name field is checked for emptiness whether or not trial mode is on.
 * Each failure sets an error with an alert icon on the failing field, focuses that field and
 * returns. isFlagThreeSet switches every message between Block and Route wording.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.Intent;
import android.view.View;

import com.veldevia.db.RoutesData;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * Listener for add button click
 */
final class AddRouteClickListener implements View.OnClickListener {
    /**
     * Screen whose idField, nameField and saveButton are read and changed; it is also the Context
     * for resources, the database call and the next activity.
     */
    final AddRouteScreen screen;

    AddRouteClickListener(final AddRouteScreen addRoute) {
        this.screen = addRoute;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one error at a
     * time: ID empty, ID "0", ID taken (these three only in trial mode), then name empty.
     */
    public final void onClick(final View view) {
        // check if Route id is already added
        if (ReceiptPrinter.getInstance().isTrialMode(screen)) {
            // Emptiness is decided by text length, so whitespace-only input such as " " passes
            // this check.
            if (this.screen.idField.getText().toString() == null
                    || this.screen.idField.getText().length() == 0) {
                if (ReceiptPrinter.getInstance().isFlagThreeSet(this.screen)) {
                    this.screen.idField.setError("Please Enter Block ID",
                            this.screen.getResources().getDrawable(
                                    android.R.drawable.alert_light_frame));
                } else {
                    this.screen.idField.setError("Please Enter Route ID",
                            this.screen.getResources().getDrawable(
                                    android.R.drawable.alert_light_frame));
                }
                this.screen.idField.requestFocus();
                return;
            }

            // Exact string match only: "00" or " 0" are not caught here.
            if ("0".equals(this.screen.idField.getText().toString())) {
                if (ReceiptPrinter.getInstance().isFlagThreeSet(this.screen)) {
                    this.screen.idField.setError("Can't Set Block ID As 0. ",
                            this.screen.getResources().getDrawable(
                                    android.R.drawable.alert_light_frame));
                } else {
                    this.screen.idField.setError("Can't Set Route ID As 0. ",
                            this.screen.getResources().getDrawable(
                                    android.R.drawable.alert_light_frame));
                }
                this.screen.idField.requestFocus();
                return;
            }

            // Stays null if the query throws, and in that case the duplicate check below lets the
            // ID through.
            ArrayList<RoutesData> routesList = null;
            try {
                // Looks up rows whose ROUTE_ID equals the entered text, passed through quote
                // before being joined into the WHERE clause; it uses the same leading code 50 as
                // the other route queries here.
                routesList = DataManager.getInstance().getDatabase()
                        .queryRecords(this.screen,
                                50,
                                new String[]{
                                        "ROUTE_ID"},
                                "ROUTE_ID = "
                                        + ReceiptPrinter.getInstance().quote(this.screen.idField
                                        .getText().toString()),
                                null, null);
            } catch (DbException e) {
                e.printStackTrace();
            }

            // Any non-null result counts as an existing ID; the list size is not consulted.
            if (routesList != null) {
                if (ReceiptPrinter.getInstance().isFlagThreeSet(this.screen)) {
                    this.screen.idField.setError(
                            "Block with ID already exist.", this.screen
                                    .getResources().getDrawable(
                                            android.R.drawable.alert_light_frame));
                } else {
                    this.screen.idField.setError(
                            "Route with ID already exist.", this.screen
                                    .getResources().getDrawable(
                                            android.R.drawable.alert_light_frame));
                }
                this.screen.idField.requestFocus();
                return;
            }

        }

        // Runs after the ID checks, so an ID error is reported before a name error.
        if (this.screen.nameField.getText().toString() == null
                || this.screen.nameField.getText().length() == 0) {
            if (ReceiptPrinter.getInstance().isFlagThreeSet(this.screen)) {
                this.screen.nameField.setError("Please Enter Block Name.",
                        this.screen.getResources().getDrawable(
                                android.R.drawable.alert_light_frame));
            } else {
                this.screen.nameField.setError("Please Enter Route Name.",
                        this.screen.getResources().getDrawable(
                                android.R.drawable.alert_light_frame));
            }
            this.screen.nameField.requestFocus();
        } else {
            // Disables the button so a second tap can't start another OrgCodeAskScreen while the
            // first is pending; nothing in this listener turns it back on.
            this.screen.saveButton.setClickable(false);
            // Android returns the outcome to this screen's onActivityResult with request code 2.
            this.screen
                    .startActivityForResult(
                            new Intent(this.screen, OrgCodeAskScreen.class),
                            2);
        }
    }
}
