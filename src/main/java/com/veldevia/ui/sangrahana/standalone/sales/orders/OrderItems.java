/*
 * Shows the lines of the shared SalesOrder singleton as a checkable list and turns the active
 * lines into stored invoice rows. onCreate and reloadItems both redraw the item count, subtotal
 * and adapter from SalesOrder.getInstance(), which OrderScreen also uses, so a change made to the
 * order on one screen is seen by the other. Child screens are started with request codes: 4 edits
 * one SaleItem and 5 adds items, and an OK result from 1, 4 or 5 reloads the list, while an OK
 * result from 2 finishes this screen with RESULT_OK. An OK result on 6 builds an ItemRecord from
 * the order header, inserts one ItemCatalogEntry per active line into table 40, updates the
 * customer's last bill time and passes the record to the cache's generateOrder.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.ItemRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderItems extends TycoonListActivity {
    private TextView itemCountView;
    private TextView amountView;
    private CheckBox selectAllCheckBox;
    /**
     * Taken from SalesOrder.getInstance() in onCreate; every count, total and list row shown here
     * is read from it at redraw time.
     */
    SalesOrder orderSession;
    /**
     * Replaced on every reload: the old adapter is cleared and a new one is built over the current
     * flattened lines.
     */
    OrderItemsAdapter itemAdapter;
    /**
     * Made clickable again when request 6 comes back cancelled.
     */
    View actionView;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.three_button_listview_general );

        if ( ReceiptPrinter.getInstance().isSpecialPlan( this ) ) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        setTitle( "Order Items" );


        orderSession = SalesOrder.getInstance();

        LinearLayout header = (LinearLayout) this.findViewById( R.id.header );

        // The iconbar string resource is parsed as an integer; 1 adds the icon header, any other
        // number hides the header, and a non-numeric value throws NumberFormatException.
        if ( Integer.parseInt( this.getResources(). getString( R.string.iconbar ) ) == 1 ) {
            header.addView( ReceiptPrinter.getInstance().createIconMessageView( this, -1, "Order Items", null ), new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT ) );
        } else {
            header.setVisibility( View.GONE );
        }

        // Labels and listeners pair by position: Order with OrderConfirmClickListener, Add Items
        // with OpenItemChooserListener, More with OrderItemsMenuClickListener.
        View actionBar = ReceiptPrinter.getInstance().createThreeButtonBar( this, 1, 1, 1, "Order", "Add Items", "More",
                new OrderConfirmClickListener( this, (byte) 0 ), new OpenItemChooserListener( this, (byte) 0 ), new OrderItemsMenuClickListener( this, (byte) 0 ) );


        LinearLayout buttons = (LinearLayout) this.findViewById( R.id.buttons );
        buttons.addView( actionBar, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT ) );


        itemCountView = (TextView)findViewById( R.id.itemCount );
        amountView = (TextView)findViewById( R.id.amount );
        selectAllCheckBox = (CheckBox)findViewById( R.id.selectall );

        ArrayList lineItems = new ArrayList();

        // Totals are read from the order, not counted from the adapter, and the subtotal is
        // narrowed to float before formatting.
        itemCountView.setText( "Items : " + String.valueOf( orderSession.getItemCount() ) );
        amountView.setText( "Amt : " + ReceiptPrinter.getInstance().formatCurrency( OrderItems.this, (float) orderSession.getSubtotal() ) );

        ArrayList flattenedLineItems = orderSession.getFlattenedLines();

        // Setting 8474 decides the first tick of the select-all box; a missing value leaves it
        // unticked.
        if (ReceiptPrinter.getInstance().getSetting( OrderItems.this, 8474 ) != null && Boolean.parseBoolean( ReceiptPrinter.getInstance().getSetting( OrderItems.this, 8474 ) )) {
            selectAllCheckBox.setChecked( true );
        } else {
            selectAllCheckBox.setChecked( false );
        }

        // Registered only after the initial setChecked, so restoring the saved tick does not run
        // OrderItemsCheckedListener.
        selectAllCheckBox.setOnCheckedChangeListener( new OrderItemsCheckedListener( this ) );

        if (itemAdapter != null) {
            itemAdapter.clear();
        }
        itemAdapter = new OrderItemsAdapter( OrderItems.this, OrderItems.this, flattenedLineItems );
        setListAdapter( itemAdapter );

        // An order with no lines goes straight to an item chooser under request 5; setting 12552
        // picks OrderItemChooseOnShortCodeScreen over ChooseCommoditiesScreen, and an OK result
        // reloads the list.
        if (flattenedLineItems.size() == 0) {

            if ( Boolean.parseBoolean( ReceiptPrinter.getInstance().getSetting( OrderItems.this, 12552 ) ) ) {
                startActivityForResult( new Intent( OrderItems.this, OrderItemChooseOnShortCodeScreen.class ), 5 );
            } else {
                startActivityForResult( new Intent( OrderItems.this, ChooseCommoditiesScreen.class ), 5 );
            }

        }

    }

    /**
     * Repeats the redraw half of onCreate: refreshes the count and amount, then swaps in a fresh
     * adapter over getFlattenedLines(), so changes made to the order by the static helpers or
     * child screens appear after this call.
     */
    final void reloadItems() {
        ArrayList lineItems = new ArrayList();

        itemCountView.setText( "Items : " + String.valueOf( orderSession.getItemCount() ) );
        amountView.setText( "Amt : " + ReceiptPrinter.getInstance().formatCurrency( OrderItems.this, (float) orderSession.getSubtotal() ) );

        ArrayList flattenedLineItems = orderSession.getFlattenedLines();

        if (itemAdapter != null) {
            itemAdapter.clear();
        }
        itemAdapter = new OrderItemsAdapter( OrderItems.this, OrderItems.this, flattenedLineItems );
        setListAdapter( itemAdapter );

    }

    /**
     * Marks every SaleItem in getItems() active and then reloads so rows and totals redraw; the
     * loop walks getItems(), not the flattened lines the list shows.
     */
    static void checkAllItems( OrderItems items ) {
        for (int i = 0; i < items.orderSession.getItems().size(); i++) {
            try {
                ( (SaleItem) items.orderSession.getItems().get( i ) ).setActive( true );
            } catch ( Exception ignored ) {
                // lines that are not sale items are skipped
            }
        }
        items.reloadItems();
    }

    /**
     * Clears the adapter first, then the order's lines, then reloads so the count and amount show
     * the empty order.
     */
    static void clearItems( OrderItems items ) {
        if (items.itemAdapter != null) {
            items.itemAdapter.clear();
        }
        items.orderSession.clearItems();
        items.reloadItems();
    }

    /**
     * Same pass as checkAllItems but sets each SaleItem inactive; inactive lines are skipped when
     * request 6 writes invoice rows.
     */
    static void uncheckAllItems( OrderItems items ) {
        for (int i = 0; i < items.orderSession.getItems().size(); i++) {
            try {
                ( (SaleItem) items.orderSession.getItems().get( i ) ).setActive( false );
            } catch ( Exception ignored ) {
                // lines that are not sale items are skipped
            }
        }
        items.reloadItems();
    }

    @Override
    protected void onListItemClick( ListView l, View v, int position, long id ) {
        super.onListItemClick( l, v, position, id );
        // The cast expects every adapter entry to be an OrderLine.
        OrderLine orderItem = (OrderLine)  l.getItemAtPosition( position );

        // Only SaleItem rows open the editor; a tap on any other OrderLine kind does nothing. The
        // item id travels as ROW_ID and the editor answers under request 4.
        if ( orderItem instanceof SaleItem ) {
            Intent intent = new Intent( OrderItems.this, EditOrderItemScreen.class );
            intent.putExtra( "ROW_ID", ( (SaleItem) orderItem ).getItemId() );

            startActivityForResult( intent, 4 );
        }
    }

    @Override
    protected void onRestart() {
        // Returning after being stopped redraws from the order, so changes made to the shared
        // session in the meantime show up.
        super.onRestart();
        reloadItems();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent intent ) {
        super.onActivityResult( requestCode, resultCode, intent );

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                reloadItems();
            }
        } else if (requestCode == 2) {
            // An OK result on request 2 closes this screen as well and hands RESULT_OK on to its
            // caller.
            if (resultCode == RESULT_OK) {
                setResult( RESULT_OK );
                finish();
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                reloadItems();
            }
        } else if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                reloadItems();
            }
        } else if (requestCode == 6) {
            if (resultCode == RESULT_OK) {

                final SalesOrder order = orderSession;
                try {
                    // If promptAutoTimeSetting returns true or checkBillNumberExpiry reports
                    // expiry, nothing is written and the method returns.
                    boolean doesExist = ReceiptPrinter.getInstance().promptAutoTimeSetting( this );
                    if (doesExist || ReceiptPrinter.getInstance().checkBillNumberExpiry( this ))
                        return;
                    // ItemRecord's generic fields carry the order header: name holds the customer
                    // code, code the customer name, title and owner the billing and shipping
                    // addresses, and the size fields the discounts, tax, grand total, additional
                    // charge and amount received.
                    ItemRecord invoice = new ItemRecord();
                    DataManager.getInstance().getDatabase().commitTransaction();
                    invoice.setDescription( order.getCustomer().description );
                    invoice.setName( order.getCustomer().customerCode );
                    invoice.setCode( order.getCustomer().customerName );
                    invoice.setTitle( order.getCustomer().getBillingAddress().toFormattedString() );
                    invoice.setOwner( order.getCustomer().getShippingAddress().toFormattedString() );
                    invoice.setWeight( (float) order.getTotalLineDiscount() );
                    invoice.setRating( (float) order.getTotalDiscount() );
                    invoice.setHeight( (float) order.getTotalTax() );
                    // Start time holds the order id, which OrderScreen sets from the clock; each
                    // line row copies it as stock count and as its dd/MM/yyyy season.
                    invoice.setStartTime( order.getOrderId() );
                    invoice.setWidth( (float) order.getGrandTotal() );
                    invoice.setPrice( (float) order.getAdditionalCharge() );
                    invoice.setColor( order.getReferenceNumber() );
                    invoice.setExtra( order.getCustomer().extra );
                    invoice.setEndTime( order.getCreatedAt() );
                    invoice.setDepth( (float) order.getAmountReceived() );

                    // The invoice number comes from nextVoucherNumber with key 4101 and is kept in
                    // note; each line row copies it into its code.
                    String invoiceNumber = ReceiptPrinter.getInstance().nextVoucherNumber( this, 4101 );
                    invoice.setNote( String.valueOf( invoiceNumber ) );
                    // The creation time as a millisecond string goes in tag, and each line row
                    // copies it into its name.
                    String created = String.valueOf( Calendar.getInstance().getTimeInMillis() );
                    invoice.setTag( created );
                    long currentTime = System.currentTimeMillis();

                    // Each row stores this value, its formatted date and currentTime minus it; for
                    // example a currentTime of 1500 and a value of 1000 store 500.
                    long today = ReceiptPrinter.getInstance().startOfDayMillis( currentTime );

                    for (int i = 0; i < order.getFlattenedLines().size(); i++) {
                        OrderLine line = (OrderLine) order.getFlattenedLines().get( i );
                        // An inactive line produces no row, so unticking a line keeps it in the
                        // order but out of the invoice.
                        if ( !line.isActive() )
                            continue;

                        ItemCatalogEntry entry = new ItemCatalogEntry();
                        entry.setStockCount( invoice.getStartTime() );

                        // With no zone given, SimpleDateFormat uses the device's default time
                        // zone; the same instance formats the thumbnail date below.
                        SimpleDateFormat sdf = new SimpleDateFormat( "dd/MM/yyyy" );
                        entry.setSeason( sdf.format( new Date( invoice.getStartTime() ) ) );
                        entry.setMinStock( invoice.getEndTime() );
                        entry.setCode( invoice.getNote() );
                        entry.setName( invoice.getTag() );
                        entry.setBrand( order.getCustomer().customerCode );
                        entry.setSubcategory( order.getCustomer().customerName );
                        CommoditiesItem item = new CommoditiesItem();

                        // SaleItem lines read tax and discount directly from getTax and
                        // getDiscount and store pack size 0; any other line is cast to
                        // OrderLineItem, whose tax and commodity are optional, and stores pack
                        // size 1. A line of neither type throws ClassCastException and ends in the
                        // catch below.
                        if (line instanceof SaleItem) {
                            entry.setLastCountedAt( ( (SaleItem) line ).getItemId() );
                            entry.setModel( ( (SaleItem) line ).getItemCode() );
                            entry.setVariant( ReceiptPrinter.getInstance().getCategoryName( this, ( (SaleItem) line ).getItemCode() ) );
                            entry.setCategory( ( (SaleItem) line ).getBrand() );
                            entry.setUnit( ( (SaleItem) line ).getCategory() );
                            entry.setImageUrl( ( (SaleItem) line ).getHsnCode() );
                            // Quantity, unit price, margin and markup go through
                            // roundToConfiguredPlaces before the float cast, while line total, tax
                            // amount and discount amount are cast unrounded.
                            entry.setWeight( (float) ReceiptPrinter.roundToConfiguredPlaces( ( (SaleItem) line ).quantity ) );
                            entry.setListPrice( (float) ( (SaleItem) line ).getDiscount().getDiscountPercent() );
                            entry.setBarcode( ( (SaleItem) line ).reference );
                            entry.setWidth( (float) ( (SaleItem) line ).getTax().getTaxPercent() );
                            entry.setColor( ( (SaleItem) line ).getTax().getTaxGroup() );
                            entry.setSize( ( (SaleItem) line ).getTax().getTaxName() );
                            entry.setMaterial( ( (SaleItem) line ).getTax().getTaxRegNo() );
                            entry.setOrigin( ( (SaleItem) line ).getTax().getTaxType() );
                            entry.setGrade( ( (SaleItem) line ).getTax().getTaxCode() );
                            // The line notes are stored as the DESCRIPTION.
                            entry.setDescription( ( (SaleItem) line ).getNotes() );
                            entry.setLength( (float) ( (SaleItem) line ).getLineTotal() );
                            entry.setHeight( (float) ( (SaleItem) line ).getTax().getTaxAmount() );
                            entry.setCost( (float) ( (SaleItem) line ).getDiscount().getDiscountAmount() );
                            entry.setSalePrice( (float) ReceiptPrinter.roundToConfiguredPlaces( ( (SaleItem) line ).unitPrice ) );
                            entry.setVolume( (float) ReceiptPrinter.roundToConfiguredPlaces( ( (SaleItem) line ).margin ) );
                            entry.setDepth( (float) ReceiptPrinter.roundToConfiguredPlaces( ( (SaleItem) line ).markup ) );
                            entry.setCapacity( (float) ( (SaleItem) line ).extraCharge );
                            entry.setQuantity( ( (SaleItem) line ).lineNumber );
                            entry.setPackSize( 0 );
                        } else {
                            // For OrderLineItem the creation time goes to lastCountedAt and the id
                            // to lastRestockedAt, where a SaleItem stores its item id in
                            // lastCountedAt.
                            entry.setLastCountedAt( ( (OrderLineItem) line ).getCreatedAt() );
                            entry.setLastRestockedAt( ( (OrderLineItem) line ).getId() );
                            entry.setModel( ( (OrderLineItem) line ).getName() );
                            entry.setVariant( ReceiptPrinter.getInstance().getCategoryName( this, ( (OrderLineItem) line ).getName() ) );
                            entry.setCategory( ( (OrderLineItem) line ).getUnit() );
                            entry.setUnit( ( (OrderLineItem) line ).getTaxCode() );
                            entry.setImageUrl( ( (OrderLineItem) line ).getCategory() );
                            entry.setWeight( (float) ReceiptPrinter.roundToConfiguredPlaces( ( (OrderLineItem) line ).quantity ) );
                            entry.setDescription( ( (OrderLineItem) line ).getDescription() );

                            // Without a commodity, list price and cost stay at whatever a new
                            // ItemCatalogEntry holds; the tax block below behaves the same way.
                            if ( ( (OrderLineItem) line ).commodity != null ) {
                                entry.setListPrice( (float) ReceiptPrinter.roundToConfiguredPlaces( ( (OrderLineItem) line ).commodity.getDiscountPercent() ) );
                                entry.setCost( (float) ( (OrderLineItem) line ).commodity.getDiscountAmount() );
                            }

                            if ( ( (OrderLineItem) line ).tax != null ) {
                                entry.setWidth( (float) ( (OrderLineItem) line ).tax.getTaxPercent() );
                                entry.setColor( ( (OrderLineItem) line ).tax.getTaxGroup() );
                                entry.setSize( ( (OrderLineItem) line ).tax.getTaxName() );
                                entry.setMaterial( ( (OrderLineItem) line ).tax.getTaxRegNo() );
                                entry.setOrigin( ( (OrderLineItem) line ).tax.getTaxType() );
                                entry.setGrade( ( (OrderLineItem) line ).tax.getTaxCode() );
                                entry.setHeight( (float) ( (OrderLineItem) line ).tax.getTaxAmount() );
                            }
                            entry.setSalePrice( (float) ReceiptPrinter.roundToConfiguredPlaces( ( (OrderLineItem) line ).unitPrice ) );
                            entry.setBarcode( ( (OrderLineItem) line ).notes );
                            // Non-sale lines store 0 as length where sale lines store their line
                            // total.
                            entry.setLength( 0 );
                            entry.setCapacity( (float) ( (OrderLineItem) line ).markup );

                            entry.setQuantity( ( (OrderLineItem) line ).lineNumber );
                            entry.setPackSize( 1 );
                        }
                        // Both kinds of line share the same timestamps, the status text Complete
                        // and a zero margin.
                        entry.setMaxStock( currentTime );
                        entry.setReleaseDate( new java.sql.Date( currentTime ) );
                        entry.setReorderPoint( today );
                        entry.setThumbnail( sdf.format( new Date( today ) ) );
                        entry.setLastSoldAt( currentTime - today );
                        entry.setSupplier( "Complete" );
                        entry.setMargin( 0.0f );
                        // One insert into table 40 per active line.
                        CursorItemReader.getInstance().insertRecord( 40, entry );
                    }

                    // Updating Tycoon
                    String[] fieldArray = {
                            "LAST_BILL_DATE_TIME"};
                    // Only LAST_BILL_DATE_TIME is written, from lastSync on a fresh Tycoon, for
                    // the row whose TYCOON_ID equals the invoice name, which holds the customer
                    // code.
                    Tycoon tycoon = new Tycoon();
                    tycoon.setLastSync( Calendar.getInstance().getTimeInMillis() );
                    CursorItemReader.getInstance().updateRecord( 3, fieldArray, tycoon, "TYCOON_ID=\"" + invoice.getName() + "\"", false );

                    // Storing Transaction order records
                    DataManager.getInstance().getCache().generateOrder( this, invoice, new OrderGenerationHandler( this ) );

                } catch ( Exception e ) {
                    // Any failure inside the block, including a cast or database error, ends the
                    // transaction and shows a retry message.
                    e.printStackTrace();
                    DataManager.getInstance().getDatabase().endTransaction();
                    ReceiptPrinter.getInstance().showMessageDialog( null, OrderItems.this, "Order Generation Failed Please Retry" );

                }
            }
            // A cancelled confirmation makes actionView clickable again so the order can be sent
            // again.
            if (resultCode == RESULT_CANCELED) {
                actionView.setClickable( true );

            }

        }
    }
}
