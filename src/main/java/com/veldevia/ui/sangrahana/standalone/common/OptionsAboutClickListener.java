/*
 * Builds and shows the about dialog when clicked. It inflates the about_dialog layout, fills its
 * texts, wires the mobile, web, help and email icons to small listeners that reach the options
 * screen through this object's screen field, and adds an Ok button. button4 is disabled while the
 * dialog is open; AboutOkListener and the cancel listener below are the two paths that enable it
 * again.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class OptionsAboutClickListener implements View.OnClickListener {

	final OptionsScreen screen;

	OptionsAboutClickListener(
			final OptionsScreen screenRef) {

		this.screen = screenRef;
	}

	public final void onClick(
			final View view) {

		// Stays disabled until the dialog is closed, so repeated taps cannot open more
		// than one dialog.
		this.screen.button4.setEnabled(false);

		final Context context = this.screen;
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(
				R.layout.about_dialog,
				(ViewGroup) this.screen.findViewById(R.id.layout_root));

		// All nine views are looked up in the inflated layout rather than in the screen.
		final TextView vAbout = (TextView) layout.findViewById(R.id.vAbout);
		final TextView vCompany = (TextView) layout.findViewById(R.id.vCompany);
		final TextView vVersion = (TextView) layout.findViewById(R.id.vVersion);
		final TextView vWebsite = (TextView) layout.findViewById(R.id.vWebsite);
		final TextView vCopyright = (TextView) layout.findViewById(R.id.vCopyright);
		final ImageView callCustomerCare = (ImageView) layout.findViewById(R.id.vImgMob);
		final ImageView visitSiteButton = (ImageView) layout.findViewById(R.id.vImgWeb);
		final ImageView vImgHelp = (ImageView) layout.findViewById(R.id.vImgHelp);
		final ImageView vAboutClickButton = (ImageView) layout.findViewById(R.id.vEmail);

		// The mobile icon calls customer care, the web icon opens the site and the help icon
		// sends an SMS.
		callCustomerCare.setOnClickListener(new AboutLogoClickListener(this));

		visitSiteButton.setOnClickListener(new AboutSiteClickListener(this));

		vImgHelp.setOnClickListener(new AboutHelpClickListener(this));

		vAboutClickButton.setOnClickListener(new AboutEmailButtonListener(this));
		vAbout.setText("Vitarana - Retail");
		vCopyright.setText("© Copyright");
		vCompany.setText(" Acme Labs ");
		// Uses the formatting overload of getString, so the version resource is formatted with the
		// boolean true as its argument.
		vVersion.setText(this.screen.getString(R.string.about_dialog_version, true));
		vWebsite.setText("www.company.example");
		((ImageView) layout.findViewById(R.id.vImgMobIcon)).setImageResource(2130837544);

		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(layout);
		// Ok goes to AboutOkListener, which cancels the dialog and re-enables button4.
		builder.setNeutralButton(
				"Ok",
				new AboutOkListener(this));
		// Covers a cancel without any button, such as a back press, so button4 is enabled on that
		// path too; the Ok button's cancel also reaches this listener.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(final DialogInterface dialogInterface) {
				OptionsAboutClickListener.this.screen.button4.setEnabled(true);
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.show();
	}
}
