/*
 * Validates the user info form, builds the user record from it and saves it with the organisation
 * record. It then starts registration under a fresh random id. Validation stops at the first empty
 * field, marks it with an error and focuses it. Once the button is disabled, the chosen handler
 * re-enables it on failure and finishes the screen on success. That handler is RegisterHandler for
 * the network route and LegacyRegisterHandler otherwise.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.view.View;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.http.RegistrationClient;

import java.security.SecureRandom;

final class RegisterClickListener implements View.OnClickListener{
	    final UserInfoScreen screen;
	    
		RegisterClickListener (UserInfoScreen screen) {
			this.screen = screen;
		}

		/**
		 * The byte argument is ignored; this only delegates to the one-argument constructor.
		 */
		RegisterClickListener (UserInfoScreen screen, byte ignored) {
			this(screen);
		}
		
		@Override
		public final void onClick(View v) {
			screen.userTycoon = new Tycoon();
			// When this option is on, the company id comes from the form and is required;
			// otherwise the current time in milliseconds, as a decimal string, becomes the id.
			if (ReceiptPrinter.getInstance().isOptionOneEnabled(screen)) {
				 if (screen.orgIdInput.getText().length() > 0) {
		        	screen.userTycoon.setTycoonId(screen.orgIdInput.getText().toString());
				 }
				 else {
					screen.orgIdInput.setError("Please enter Company ID.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame)); 
					screen.orgIdInput.requestFocus();
					return;
				 }           		 
			}
			else {
				screen.userTycoon.setTycoonId(""+System.currentTimeMillis());				
			}
			
		     // Each check below returns on the first empty field, so only one error is shown per
		     // click and later fields are not examined.
		     if (screen.userNameInput.getText().length() > 0) {
		     } else {
					screen.userNameInput.setError("Please enter Company Name.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
					screen.userNameInput.requestFocus();
					return;
				}
		        
		     if (screen.displayNameInput.getText().length() > 0) {
		     } else {
					screen.displayNameInput.setError("Please enter Company Display Name.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
					screen.displayNameInput.requestFocus();
					return;
				}
		     
		     if (screen.userIdInput.getText().length() > 0) {
		     } else {
					screen.userIdInput.setError("Please enter Company Phone Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
					screen.userIdInput.requestFocus();
					return;
				}
		     if (screen.emailInput.getText().length() > 0) {
		     } else {
					screen.emailInput.setError("Please enter Email ID.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
					screen.emailInput.requestFocus();
					return;
				}
		     // A non-empty email must also pass isValidEmail; a failure reuses the same error text
		     // as an empty field.
		     if (!ReceiptPrinter.getInstance().isValidEmail(screen.emailInput.getText().toString())) {
					screen.emailInput.setError("Please enter Email ID.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
					screen.emailInput.requestFocus();
					return;
		     }
		     
		     if (screen.stateInput.getText().length() > 0) {
		     } else {
					screen.stateInput.setError("Please enter Address Line1.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
					screen.stateInput.requestFocus();
					return;
				}
		     
		     if (screen.phoneInput.getText().length() > 0) {
		     } else {
					screen.phoneInput.setError("Please enter City.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
					screen.phoneInput.requestFocus();
					return;
				}
		     
		     if (screen.mailInput.getText().length() > 0) {
		     } else {
					screen.mailInput.setError("Please enter State.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
					screen.mailInput.requestFocus();
					return;
				}
		     
		     if (screen.websiteInput.getText().length() > 0) {
		     } else {
					screen.websiteInput.setError("Please enter Country.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
					screen.websiteInput.requestFocus();
					return;
				}
		     
		     if (screen.bankInput.getText().length() > 0) {
		     } else {
					screen.bankInput.setError("Please enter Zip Code.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
					screen.bankInput.requestFocus();
					return;
				}
			                       
               final View view = v;
               // Disabled only after validation passes, so a rejected form can be corrected and
               // resubmitted at once; the handlers turn it back on after a failure.
               view.setClickable(false);
               
        	   screen.userTycoon.setDisplayName(screen.userNameInput.getText().toString());
        	   screen.userTycoon.setNickname(screen.displayNameInput.getText().toString());
               screen.userTycoon.setRegion(screen.userIdInput.getText().toString());
        	   screen.userTycoon.setZone(screen.emailInput.getText().toString());
               screen.userTycoon.setPhone(screen.stateInput.getText().toString());
               screen.userTycoon.setEmail(screen.pinCodeInput.getText().toString());
               screen.userTycoon.setWebsite(screen.phoneInput.getText().toString());
               screen.userTycoon.setContactPerson(screen.mailInput.getText().toString());
               screen.userTycoon.setAddress(screen.websiteInput.getText().toString());
               screen.userTycoon.setExtraInfo(screen.bankInput.getText().toString());
               
               screen.userTycoon.setTypeCode(1);
               // The transaction is committed before the old records are replaced; the result
               // handlers call endTransaction later.
               DataManager.getInstance().getDatabase().commitTransaction();
               // screen.orgTycoon must already be set; its display name is stored under key 16640,
               // and the record is inserted below.
               ReceiptPrinter.getInstance().updateItemName(16640, screen.orgTycoon.getDisplayName());
               // Each delete has its own try, so a failure clearing one table still lets the other
               // be cleared; failures are only printed.
               try {
               	DataManager.getInstance().getDatabase().deleteRecords(5, null);
               } catch (Exception e) {
               	e.printStackTrace();
               }
               try {
               	DataManager.getInstance().getDatabase().deleteRecords(6, null);
               } catch (Exception e) {
               	e.printStackTrace();
               }
               // Both inserts share one try: if the user record insert throws, the organisation
               // record is not inserted, and registration still goes ahead.
               try {
               	DataManager.getInstance().getDatabase().insertRecord(5, screen.userTycoon);
               	DataManager.getInstance().getDatabase().insertRecord(6, screen.orgTycoon);
               } catch (Exception e) {
               	e.printStackTrace();
               }
               
               // Five-digit registration id in the range 10000..29999
         	   final SecureRandom rand = new SecureRandom();
        	   // Worked example: nextInt(2) returning 1 gives 20000, plus nextInt(10000) returning
        	   // 4321, gives "24321".
        	   screen.pendingValue = ""+((rand.nextInt(2)+1)*10000 + rand.nextInt(10000));
        	   // The id is kept both on the screen, where RegisterTask reads it, and in
        	   // ReceiptPrinter under key 4367.
        	   ReceiptPrinter.getInstance().updateItemName(4367, screen.pendingValue);
			   // A boolean string resource selects the route. True sends the registration through
			   // RegistrationClient with RegisterHandler, which then runs RegisterTask itself.
			   // False runs RegisterTask directly with LegacyRegisterHandler.
			   if (Boolean.parseBoolean(screen.getString(2131099656))) {
				  new RegistrationClient().sendRegistration(screen, screen.pendingValue, screen.orgTycoon, screen.userTycoon, new RegisterHandler(this, v));
			   }
			   else {
				  RegisterTask registerTask = new RegisterTask(screen, new LegacyRegisterHandler(this, v));
                  registerTask.execute();
			   }
		}
}
