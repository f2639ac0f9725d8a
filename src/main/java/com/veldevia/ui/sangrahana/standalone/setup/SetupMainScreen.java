/*
 * Builds the setup hub screen in onCreate: it sets the layout, applies defaults on a special plan,
 * adds a title area and a three-button bar, wires four buttons to listeners that each start
 * another setup activity, and fills a guide text. A string resource equal to 1 both removes the
 * window title and puts an icon title with a finish listener in the title area; any other value
 * hides that area and uses the window title. Flag three from ReceiptPrinter relabels Clients as
 * Flats on the button and in the guide. Everything is built once.
 */
package com.veldevia.ui.sangrahana.standalone.setup;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class SetupMainScreen extends TycoonActivity {
	
	/**
	 * Buttons are kept as fields so the guide below can copy their final labels, including the
	 * Flats relabel.
	 */
	private Button clientsButton;
	private Button commoditiesButton;
	private Button taxesButton;
	private Button promotionsButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// turn off title when the flag at string resources is 1 
		if(Integer.parseInt(getResources().getString(2131099676))==1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Must come after requestWindowFeature above, since Android rejects window features
		// requested once content has been set.
		setContentView(2130903220);
		
		// if special plan, then setup default values...
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		// add screen area title...
		LinearLayout screenTitleLayout = (LinearLayout)findViewById(2131492884);
		
		// set title...
		if(Integer.parseInt(getResources().getString(2131099676))==1){
			// Integer.parseInt throws if that resource is not a number, so it must hold an
			// integer; with 1 there is no window title, so this view takes its place and its
			// listener finishes the screen.
			screenTitleLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, 2130837540, "Setup", new FinishActivityListener(this, (byte) 0)), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}else{
			screenTitleLayout.setVisibility(View.GONE);
			// With the title area hidden, the activity's own title carries the same "Setup" text.
			this.setTitle("Setup");
		}
		// add button bar...
		LinearLayout buttonBarLayout = (LinearLayout)findViewById(2131492864);
		// base three button bar...
		buttonBarLayout.addView(ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, 
				"Back", 
				new HelpMenuListener(this, (byte) 0), 
				null, 
				new ActivityFinishListener2(this))
		, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));	
		
		// clients button...
		this.clientsButton = (Button)findViewById(2131494395);
		// This label is replaced by "Flats" below when flag three is set; the guide later copies
		// whichever label remains.
		this.clientsButton.setText("Clients");
		
		// change label clients to flats when flag three is set...
		if(ReceiptPrinter.getInstance().isFlagThreeSet(this)){
			this.clientsButton.setText("Flats");
		}
		this.clientsButton.setOnClickListener(new ClientsButtonListener(this));
				
		// go to categories screen...
		this.commoditiesButton = (Button)findViewById(2131494396);
		this.commoditiesButton.setText("Commodities");
		// Although labelled Commodities, this button opens the categories screen, in line with the
		// guide's rule that categories are created before commodities.
		commoditiesButton.setOnClickListener(new CategoriesButtonListener(this));
				
		// tax button...
		this.taxesButton = (Button)findViewById(2131494398);
		this.taxesButton.setText("Taxes");
		this.taxesButton.setOnClickListener(new TaxesButtonListener(this));
		
		// promotions button...
		this.promotionsButton = (Button)findViewById(2131494399);
		this.promotionsButton.setText("Promotions");
		this.promotionsButton.setOnClickListener(new PromotionsButtonListener(this));
		
		// guide 
		TextView informationView = (TextView)findViewById(2131493234);
		// The guide is built only after every button label is final, because its section headings
		// copy those labels.
		StringBuffer guide = new StringBuffer();
		guide.append("\n");
		guide.append("\n");
		guide.append("Guide:");
		guide.append("\n");
		guide.append("\n");
		guide.append("\n");
		guide.append("This is application's setup area. "
				+ "It lets you set all your business entities. If you are here first time then follow the below sequence to setup your data :");
		guide.append("\n");
		guide.append("1. Settings: Setup your currency, number formats, date&time formats.");
		guide.append("\n");
		guide.append("2. Taxes: Setup your taxes.");
		guide.append("\n");
		guide.append("3. Promotions: Set up your sales promotions such as discounts & free offers.");
		guide.append("\n");
		
		// changing this line when flag three is set...
		if(ReceiptPrinter.getInstance().isFlagThreeSet(this)){
			// Same flag as the button label, so step 4 names the same thing the clients button
			// shows.
			guide.append("4. Flats: Setup your flats/Apartments.");
		}else{
			guide.append("4. Clients: Setup your clients/customers.");
		}			
		guide.append("\n");
		guide.append("5. Commodities: Setup your sales commodities/items.");
		guide.append("\n");		
		guide.append("\n");		
		guide.append("\n");		
		guide.append("More about each options are :");
		guide.append("\n");		
		guide.append("\n");
		// The heading copies the button text, so it reads "Flats:" when flag three is set, with no
		// separate check.
		guide.append(clientsButton.getText() + ":");
		guide.append("\n");
		guide.append("\n");
		
		// changing this line when flag three is set...
		if(ReceiptPrinter.getInstance().isFlagThreeSet(this)){
			guide.append(" -You can set/manage your flats/apartments here.");
		}else{
			guide.append(" -You can set/manage your clients/customer here.");
		}			
		guide.append("\n");	
		
		// The counter-sales note concerns clients only, so it is skipped for flats; the newline
		// after it is still appended.
		if(!ReceiptPrinter.getInstance().isFlagThreeSet(this)){
			guide.append(" -You need not to set any clients if you are doing only counter sales.");			
		}
		guide.append("\n");	
		
		// The sample path is read from ReceiptPrinter while the text is built; the same sentence
		// repeats for commodities and in the closing paragraph.
		guide.append(" -You can import all at one go using XLS import options.The format of XLS with sample data are found at your external memory folder: ." + ReceiptPrinter.getInstance().getSampleImportsPath(this));
		guide.append("\n");	
		guide.append("\n");	
		guide.append(commoditiesButton.getText() + ":");
		guide.append("\n");	
		guide.append("\n");	
		guide.append(" -You can set/manage your sales commodities/items here.");			
		guide.append("\n");	
		guide.append(" -You need to create categories/groups first then commodities/items below it.");
		guide.append("\n");	
		guide.append(" -Categorization of sales items is on the sales tax on them.");
		guide.append("\n");	
		guide.append(" -You can set your sales discounts for each commodity.");			
		guide.append("\n");	
		guide.append(" -You can import all at one go using XLS import options.The format of XLS with sample data are found at your external memory folder: ." + ReceiptPrinter.getInstance().getSampleImportsPath(this));
		guide.append("\n");
		guide.append("\n");
		// Sections follow the button order of clients, commodities, taxes and promotions, not the
		// numbered sequence above.
		guide.append(taxesButton.getText() + ":");
		guide.append("\n");		
		guide.append("\n");		
		guide.append(" -You can set/manage all your taxes here.");	
		guide.append("\n");	
		guide.append(" -You need to create your tax registrations.");
		guide.append("\n");	
		guide.append(" -Can create your taxes under tax registrations.");		
		guide.append("\n");		
		guide.append("\n");			
		guide.append(promotionsButton.getText() + ":");		 
		guide.append("\n");		
		guide.append("\n");	
		guide.append(" -You can set/manage your sales promotions here.");	
		guide.append("\n");	
		guide.append(" -You can set the criteria for discounts & free offers.");		
		guide.append("\n");		
		guide.append("\n");
		guide.append("You can set up your clients, categories & commodities by importing XLS.The format of XLS with sample data are found at your external memory folder: ." + ReceiptPrinter.getInstance().getSampleImportsPath(this));
		guide.append("\n");		
		guide.append("\n");
		guide.append("If you need further assistance please use app home - \"More\" menu options to contact us.");
		guide.append("\n");		
		guide.append("\n");		
		guide.append("\n");
		// The text is set once, so a later change to a label, a flag or the sample path shows only
		// after onCreate runs again.
		informationView.setText(guide.toString());
	}

}
