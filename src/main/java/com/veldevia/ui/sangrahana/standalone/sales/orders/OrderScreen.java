/*
 * Builds the header of a sales order on the SalesOrder singleton that OrderItems also uses: date,
 * order id, payment type, and either a chosen customer or counter-sale mode. refreshViews copies
 * settings 8471 and 4369 into the session, stamps a new order id from the clock and decides which
 * fields show, and the disabled completed box carries counter-sale mode through its change
 * listener. A customer picked in ClientChooseScreen comes back under request 1 and is reloaded
 * from table 3, and an OK result on request 2 resets the whole session through resetOrder.
 * onResume runs the time, memory card and number-expiry checks each time the screen comes to the
 * front.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SoundPlayer;
import com.veldevia.util.printer.PrinterRouter;

import java.util.ArrayList;
import java.util.Calendar;

public class OrderScreen extends TycoonActivity {
    /**
     * For display only: it is disabled and not clickable, refreshViews ticks it when orders
     * without a customer are allowed, and its listener swaps counter-sale and customer fields.
     */
    CheckBox completedCheckBox;
    TextView dateView;
    Button counterSaleButton;
    EditText paymentEdit;
    EditText remarksEdit;
    TextView customerNameView;
    EditText phoneEdit;
    EditText emailEdit;
    EditText contactEdit;
    EditText addressEdit;
    EditText websiteEdit;
    EditText extraInfoEdit;
    EditText ownerEmailEdit;
    EditText logoUrlEdit;
    EditText gstEdit;
    EditText panEdit;
    EditText bankNameEdit;
    EditText bankAccountEdit;
    EditText extraEdit;
    Button chooseCustomerButton;
    Button clearCustomerButton;
    Button cancelButton;
    Button confirmButton;
    /**
     * Fetched again in resetOrder after SalesOrder.reset, so it follows whatever getInstance
     * returns.
     */
    SalesOrder orderSession = null;
    private ArrayList fieldList;
    LinearLayout customerLayout;
    LinearLayout addressLayout;
    LinearLayout extraLayout;
    /**
     * Null until a customer is picked under request 1 and again after resetOrder; while it is
     * null, showCustomerFields blanks the fields.
     */
    private Tycoon selectedCustomer = null;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.three_button_list_sale_order_general );

        if ( ReceiptPrinter.getInstance().isSpecialPlan( this ) ) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        setTitle( "Sales Order" );

        orderSession = SalesOrder.getInstance();

        completedCheckBox = (CheckBox)findViewById( R.id.completed );

        dateView = (TextView)findViewById( R.id.date );

        counterSaleButton = (Button)findViewById( R.id.counterSale );
        paymentEdit = (EditText)findViewById( R.id.payment );

        customerNameView = (TextView)findViewById( R.id.customerName );
        remarksEdit = (EditText)findViewById( R.id.remarks );
        customerLayout = (LinearLayout)findViewById( R.id.order_customer_fields );
        phoneEdit = (EditText)findViewById( R.id.customerFields_as_phone );
        emailEdit = (EditText)findViewById( R.id.customerFields_as_email );
        websiteEdit = (EditText)findViewById( R.id.customerFields_as_website );
        contactEdit = (EditText)findViewById( R.id.customerFields_as_contact );
        addressEdit = (EditText)findViewById( R.id.customerFields_as_address );
        extraInfoEdit = (EditText)findViewById( R.id.customerFields_as_extrainfo );
        chooseCustomerButton = (Button)findViewById( R.id.chooseCustomer );
        clearCustomerButton = (Button)findViewById( R.id.clearCustomer );
        extraEdit = (EditText)findViewById( R.id.orderFields_as_extra );
        addressLayout = (LinearLayout)findViewById( R.id.customerAddressFields );
        ownerEmailEdit = (EditText)findViewById( R.id.address_as_owner );
        logoUrlEdit = (EditText)findViewById( R.id.address_as_logo );
        gstEdit = (EditText)findViewById( R.id.address_as_gst );
        panEdit = (EditText)findViewById( R.id.address_as_pan );
        bankNameEdit = (EditText)findViewById( R.id.address_as_bankpan );
        bankAccountEdit = (EditText)findViewById( R.id.customerFields_as_bankaccount );
        cancelButton = (Button)findViewById( R.id.cancel );
        confirmButton = (Button)findViewById( R.id.confirm );
        extraLayout = (LinearLayout)findViewById( R.id.fields_as_extra );

        // Setting 8496 shows or hides the extra fields block.
        if ( Boolean.parseBoolean( ReceiptPrinter.getInstance().getSetting( OrderScreen.this, 8496 ) ) ) {
            extraLayout.setVisibility( View.VISIBLE );
        } else {
            extraLayout.setVisibility( View.GONE );
        }
        LinearLayout header = (LinearLayout) this.findViewById( R.id.header );
        if ( Integer.parseInt( this.getResources(). getString( R.string.iconbar ) ) == 1 ) {
            header.addView( ReceiptPrinter.getInstance().createIconMessageView( this, -1, "Order", null ), new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT ) );
        } else {
            header.setVisibility( View.GONE );
        }

        // Labels pair with listeners by position: More with OrderScreenMenuClickListener, Items
        // with PlaceOrderClickListener, Back with BackClickListener.
        View actionBar = ReceiptPrinter.getInstance().createThreeButtonBar( this, 1, 1, 1, "More", "Items",
                "Back", new OrderScreenMenuClickListener( this, (byte) 0 ), new PlaceOrderClickListener( this, (byte) 0 ), new BackClickListener( this, (byte) 0 ) );

        LinearLayout buttons = (LinearLayout) this.findViewById( R.id.buttons );
        buttons.addView( actionBar, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT ) );
        fieldList = new ArrayList();
        // The user cannot toggle the box; only the setChecked calls in refreshViews change it, and
        // each change in state runs the listener below.
        completedCheckBox.setClickable( false );
        completedCheckBox.setEnabled( false );
        completedCheckBox.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
                // Ticked means counter sale: hide the customer picker, show the payment field and
                // fill the placeholders; unticked brings back the picker and the chosen customer's
                // details.
                if (isChecked) {
                    counterSaleButton.setVisibility( View.GONE );
                    paymentEdit.setVisibility( View.VISIBLE );

                    showCounterSaleFields();
                } else {
                    counterSaleButton.setVisibility( View.VISIBLE );
                    paymentEdit.setVisibility( View.GONE );
                    showCustomerFields();
                }

            }
        } );
        counterSaleButton.setOnClickListener( new ClientChooseClickListener( this ) );
        chooseCustomerButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Intent intent = new Intent( OrderScreen.this, ClientChooseScreen.class );

                // The choice comes back in onActivityResult under request code 1.
                startActivityForResult( intent, 1 );
            }
        } );
        clearCustomerButton.setOnClickListener( new HideDetailsClickListener( this ) );
        cancelButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                OrderScreen.this.finish();
            }
        } );
        confirmButton.setOnClickListener( new HideNotesClickListener( this ) );
        // Runs after the checkbox listener is attached, so its setChecked calls also run that
        // listener when the state changes.
        refreshViews();

    }

    /**
     * Each call starts a new order id from the current time, so calling it from resetOrder gives
     * the next order a fresh id and date.
     */
    private void refreshViews() {
        // Settings 8456 and 12560 each play a click and vibrate for 1000 ms when PrinterRouter
        // reports no connection; with both on, the alert runs twice.
        if ( Boolean.parseBoolean( ReceiptPrinter.getInstance().getSetting( OrderScreen.this, 8456 ) ) ) {
            if ( !PrinterRouter.isConnected( OrderScreen.this ) ) {

                SoundPlayer.init( OrderScreen.this );
                SoundPlayer.playClick();
                SoundPlayer.play();
                ( (Vibrator) OrderScreen.this.getSystemService( Context.VIBRATOR_SERVICE ) ).vibrate( 1000 );
            }

        }

        if ( Boolean.parseBoolean( ReceiptPrinter.getInstance().getSetting( OrderScreen.this, 12560 ) ) ) {

            if ( !PrinterRouter.isConnected( OrderScreen.this ) ) {

                SoundPlayer.init( OrderScreen.this );
                SoundPlayer.playClick();
                SoundPlayer.play();
                ( (Vibrator) OrderScreen.this.getSystemService( Context.VIBRATOR_SERVICE ) ).vibrate( 1000 );
            }
        }
        // 8471 allows an order without a customer, and 4369 supplies the payment type string.
        orderSession.setAllowWithoutCustomer( Boolean.parseBoolean( ReceiptPrinter.getInstance().getSetting( OrderScreen.this, 8471 ) ) );
        orderSession.setPaymentType( ReceiptPrinter.getInstance().getSetting( OrderScreen.this, 4369 ) );
        orderSession.setOrderId( Calendar.getInstance().getTimeInMillis() );
        dateView.setText( ReceiptPrinter.getInstance().formatDate( OrderScreen.this, orderSession.getOrderId() ) );

        if (orderSession.isAllowWithoutCustomer()) {
            completedCheckBox.setChecked( true );
            customerNameView.setVisibility( View.GONE );
            counterSaleButton.setVisibility( View.GONE );
            paymentEdit.setVisibility( View.VISIBLE );
            // Only the counter-sale branch sets createdAt, to endOfDayMillis of the current time;
            // the customer branch leaves it as it was.
            orderSession.setCreatedAt( ReceiptPrinter.getInstance().endOfDayMillis( Calendar.getInstance().getTimeInMillis() ) );
            showCounterSaleFields();
        } else {
            completedCheckBox.setChecked( false );
            customerNameView.setVisibility( View.VISIBLE );
            counterSaleButton.setVisibility( View.VISIBLE );
            paymentEdit.setVisibility( View.GONE );
            showCustomerFields();
        }

        if (orderSession.isAllowWithoutCustomer()) {
            completedCheckBox.setChecked( true );
            customerNameView.setVisibility( View.GONE );
            counterSaleButton.setVisibility( View.GONE );
            paymentEdit.setVisibility( View.VISIBLE );

            showCounterSaleFields();
        } else {
            completedCheckBox.setChecked( false );
            customerNameView.setVisibility( View.VISIBLE );
            counterSaleButton.setVisibility( View.VISIBLE );
            paymentEdit.setVisibility( View.GONE );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The result of promptAutoTimeSetting is not used here; the receipt number check runs only
        // when checkBillNumberExpiry returns false.
        ReceiptPrinter.getInstance().promptAutoTimeSetting( this );
        ReceiptPrinter.getInstance().checkMemoryCard( this );
        if ( !ReceiptPrinter.getInstance().checkBillNumberExpiry( this ) )
            ReceiptPrinter.getInstance().checkReceiptNumberExpiry( this );

    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent intent ) {
        super.onActivityResult( requestCode, resultCode, intent );
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                // The chosen Tycoon arrives as the TYCOON extra of the result intent.
                selectedCustomer = (Tycoon) intent.getExtras().get( "TYCOON" );

                ArrayList customersList = null;
                try {
                    // The record is reloaded from table 3 by quoted TYCOON_ID, sorted by NAME, and
                    // the first row replaces the passed one; if the query throws DbException the
                    // list stays null and the passed Tycoon is kept.
                    customersList = DataManager.getInstance().getDatabase().queryRecords( OrderScreen.this, 3, null, "TYCOON_ID=" + ReceiptPrinter.getInstance().quote( selectedCustomer.getTycoonId() ), null,
                            "NAME" );
                } catch ( DbException e ) {
                    e.printStackTrace();

                }
                if (customersList != null) {
                    selectedCustomer = (Tycoon) customersList.get( 0 );

                }

                // Only the id and display name go into the session customer; the other details
                // stay in selectedCustomer and the edit fields.
                orderSession.getCustomer().customerCode = selectedCustomer.getTycoonId();
                orderSession.getCustomer().customerName = selectedCustomer.getDisplayName();
                customerNameView.setText( selectedCustomer.getDisplayName() );

                showCustomerFields();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // An OK result on request 2 discards the session and refills the screen for a new
                // order.
                resetOrder();
            }
        }
    }

    /**
     * Copies the selected customer's contact, address, tax and bank details into the edit fields,
     * or blanks them all when none is selected.
     */
    final void showCustomerFields() {
        if (selectedCustomer != null) {
            phoneEdit.setText( selectedCustomer.getPhone() );
            emailEdit.setText( selectedCustomer.getEmail() );
            contactEdit.setText( selectedCustomer.getContactPerson() );
            addressEdit.setText( selectedCustomer.getAddress() );
            websiteEdit.setText( selectedCustomer.getWebsite() );
            extraInfoEdit.setText( selectedCustomer.getExtraInfo() );
            ownerEmailEdit.setText( selectedCustomer.getOwnerEmail() );
            logoUrlEdit.setText( selectedCustomer.getLogoUrl() );
            gstEdit.setText( selectedCustomer.getGstNumber() );
            panEdit.setText( selectedCustomer.getPanNumber() );
            bankNameEdit.setText( selectedCustomer.getBankName() );
            bankAccountEdit.setText( selectedCustomer.getBankAccount() );
        } else {
            clearFields();
        }
    }

    /**
     * Puts the Counter Sales placeholder in phone and owner email and blanks the rest;
     * bankNameEdit is not touched and keeps its current text.
     */
    final void showCounterSaleFields() {
        phoneEdit.setText( "Counter Sales" );
        emailEdit.setText( "" );
        websiteEdit.setText( "" );
        contactEdit.setText( "" );
        addressEdit.setText( "" );
        extraInfoEdit.setText( "" );
        ownerEmailEdit.setText( "Counter Sales" );
        logoUrlEdit.setText( "" );
        gstEdit.setText( "" );
        panEdit.setText( "" );
        bankAccountEdit.setText( "" );
    }

    /**
     * Blanks all twelve customer and address fields, bank name included.
     */
    private void clearFields() {
        phoneEdit.setText( "" );
        emailEdit.setText( "" );
        websiteEdit.setText( "" );
        contactEdit.setText( "" );
        addressEdit.setText( "" );
        extraInfoEdit.setText( "" );
        ownerEmailEdit.setText( "" );
        logoUrlEdit.setText( "" );
        gstEdit.setText( "" );
        panEdit.setText( "" );
        bankNameEdit.setText( "" );
        bankAccountEdit.setText( "" );

    }

    /**
     * SalesOrder.reset runs before orderSession is fetched again, so refreshViews writes the
     * settings and the new order id into whatever getInstance now returns.
     */
    final void resetOrder() {
        SalesOrder.reset();
        orderSession = SalesOrder.getInstance();

        selectedCustomer = null;
        customerNameView.setText( "" );
        clearFields();
        refreshViews();
    }

    @Override
    public void onBackPressed() {
        // The dialog cannot be dismissed without a choice: Yes finishes the screen, No only closes
        // the dialog and leaves the session as it is.
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        builder.setTitle( getTitle() );
        builder.setMessage( "Are you sure you want to exit from Ordering ?" ).setCancelable( false ).setPositiveButton( "Yes", new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialog, int id ) {

                OrderScreen.this.finish();
            }
        } ).setNegativeButton( "No", new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialog, int id ) {
                dialog.cancel();
            }
        } );
        builder.show();
    }

}
