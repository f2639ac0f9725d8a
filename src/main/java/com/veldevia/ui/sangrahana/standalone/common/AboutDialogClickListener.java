package com.veldevia.ui.sangrahana.standalone.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

 final class AboutDialogClickListener implements android.view.View.OnClickListener
{
 
    /**
     * Owning activity. It serves as the Context for inflation and for the dialog, and the icon
     * listeners read it through this field.
     */
    final OptionsScreen optionsScreen;

    AboutDialogClickListener(OptionsScreen optionsScreen)
    {
        this.optionsScreen = optionsScreen;
    }

    public final void onClick(View view)
    {
        // button4 is disabled each time the about dialog opens; it is enabled again when the
        // dialog is closed.
        optionsScreen.button4.setEnabled(false);
        // The activity itself is the Context, so the dialog is shown over this screen's window.
        Context context = optionsScreen;
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        View root = layoutInflater.inflate(R.layout.logo_about, (ViewGroup)optionsScreen.findViewById(R.id.logo_about));
        TextView appName = (TextView)root.findViewById(R.id.logoAppName);
        TextView companyName = (TextView)root.findViewById(R.id.logoAppCompany);
        TextView versionName = (TextView)root.findViewById(R.id.logoAppVersion);
        TextView website =  (TextView)root.findViewById(R.id.logoAppWebsite);
        TextView copyright = (TextView)root.findViewById(R.id.logoAppCopyRight);
        // All four icon ids must resolve in the inflated layout. A null from findViewById would
        // make the setOnClickListener calls below throw NullPointerException.
        ImageView appDetailCall =  (ImageView)root.findViewById(R.id.appDetailCall);
        ImageView appDetailTycoonCall =   (ImageView)root.findViewById(R.id.appDetailTycoonCall);
        ImageView appDetailSms =  (ImageView)root.findViewById(R.id.appDetailSms);
        ImageView appDetailEmail =  (ImageView)root.findViewById(R.id.appDetailEmail);
        appDetailCall.setOnClickListener(new CallPrimaryListener(this));
        
        appDetailTycoonCall.setOnClickListener(new CallSecondaryListener(this));
        
        appDetailSms.setOnClickListener(new SmsListener(this));
        
       appDetailEmail.setOnClickListener(new AboutEmailClickListener(this));
     
        appName.setText("Vitarana - Retail");
        copyright.setText("\u00A9 Copyright");
        companyName.setText(" Acme Apps Ltd ");
        // The app_version string resource is formatted with true as its single argument.
        versionName.setText(optionsScreen.getString(R.string.app_version, Boolean.valueOf(true)));
        website.setText("www.acmeapps.example"); 
        
        
        ((ImageView)root.findViewById(R.id.logoAppImage)).setImageResource(R.drawable.ic_logo);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setView(root);
        // The OK button's behaviour belongs to AboutDialogCancelListener, which receives this
        // object rather than the activity.
        builder.setNeutralButton("Ok", new AboutDialogCancelListener(this));
        // Runs when the dialog is cancelled, for example by back press or a dialog.cancel() call.
        // This method handles only that path.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog)
            {
                optionsScreen.button4.setEnabled(true);
            }
        });
        builder.create().show();
    }

   

}
