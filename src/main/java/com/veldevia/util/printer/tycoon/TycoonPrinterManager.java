package com.veldevia.util.printer.tycoon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.printer.PrinterCommands;
import com.veldevia.ui.printer.PrinterFactory;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Bluetooth "Tycoon" receipt printer: the printer screen (connect, test print, paper feed,
 * disconnect, logo/paper/font settings) and the static connection used by PrinterRouter. The
 * printer is the first paired device whose name PrinterFactory knows, preferring the name saved
 * in setting 16641 by the last connection. Connection events reach BluetoothPrinterHandler, which
 * passes them on to forwardHandler when a caller set one, else updates this screen's widgets.
 */
public class TycoonPrinterManager extends TycoonActivity {
	static Activity activity;
	static Handler forwardHandler;
	static String deviceName;
	static boolean showPrintStatus;
	static BluetoothAdapter bluetoothAdapter;
	static BluetoothPrintService bluetoothService;
	static ProgressDialog progressDialog;
	static TextView statusText;
	static Button connectButton;
	/** Test print. */
	static Button printButton;
	/** Disconnect. */
	static Button testButton;
	/** Paper feed. */
	static Button feedButton;

	CheckBox logoCheckBox;
	ImageView logoImage;
	Spinner paperSpinner;
	Spinner fontSpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		forwardHandler = null;
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		statusText = new TextView(this);
		layout.addView(statusText);
		connectButton = addButton(layout, "Connect");
		connectButton.setOnClickListener(new ConnectClickListener(this));
		printButton = addButton(layout, "Test Print");
		printButton.setOnClickListener(new PrintClickListener(this));
		feedButton = addButton(layout, "Paper Feed");
		feedButton.setOnClickListener(new FeedClickListener(this));
		testButton = addButton(layout, "Disconnect");
		testButton.setOnClickListener(new DisconnectPrinterListener(this));
		addButton(layout, "Bluetooth On/Off").setOnClickListener(new BluetoothToggleListener(this));

		boolean connected = isConnected();
		statusText.setText(connected ? getString(2131099878) + deviceName : getString(2131099879));
		connectButton.setEnabled(!connected);
		printButton.setEnabled(connected);
		feedButton.setEnabled(connected);
		testButton.setEnabled(connected);

		logoCheckBox = new CheckBox(this);
		logoCheckBox.setText("Print logo");
		logoCheckBox.setChecked(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8473)));
		layout.addView(logoCheckBox);
		logoImage = new ImageView(this);
		layout.addView(logoImage);
		addButton(layout, "Choose Logo").setOnClickListener(new ExplorerLaunchListener(this));
		paperSpinner = addSpinner(layout, new String[] { "2 Inch", "3 Inch" }, 16665);
		fontSpinner = addSpinner(layout, new String[] { "Big", "Small" }, 16666);
		addButton(layout, "Save").setOnClickListener(new SaveSettingsClickListener(this));
		addButton(layout, "Exit").setOnClickListener(new ExitConfirmListener(this));

		ScrollView scroll = new ScrollView(this);
		scroll.addView(layout);
		setContentView(scroll);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 3: a PNG chosen in the explorer becomes the logo preview
		if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
			logoImage.setImageBitmap(BitmapFactory.decodeFile(data.getExtras().getString("PATH")));
		}
	}

	private Button addButton(LinearLayout layout, String label) {
		Button button = new Button(this);
		button.setText(label);
		layout.addView(button);
		return button;
	}

	private Spinner addSpinner(LinearLayout layout, String[] items, int settingId) {
		Spinner spinner = new Spinner(this);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setSelection("1".equals(ReceiptPrinter.getInstance().getSetting(this, settingId)) ? 1 : 0);
		layout.addView(spinner);
		return spinner;
	}

	public static boolean isConnected() {
		return bluetoothService != null && bluetoothService.getState() == 2;
	}

	/**
	 * Connects to the printer. handler, when not null, receives the connection events (what 0
	 * none, 1 connecting, 2 connected) in place of the printer screen.
	 */
	public static void connect(Activity act, Handler handler) {
		activity = act;
		forwardHandler = handler;
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (bluetoothService == null) {
			bluetoothService = new BluetoothPrintService(new BluetoothPrinterHandler());
		}
		BluetoothDevice printer = null;
		String saved = ReceiptPrinter.getInstance().getSetting(act, 16641);
		for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
			String name = device.getName();
			if (name != null && PrinterFactory.getPrinterType(name) != 0
					&& (printer == null || name.equals(saved))) {
				printer = device;
			}
		}
		if (printer == null) {
			bluetoothService.fail("No paired printer found.");
		} else {
			bluetoothService.connect(printer);
		}
	}

	/** Connect button of the printer screen. */
	static void connectPrinter(TycoonPrinterManager manager) {
		progressDialog = ProgressDialog.show(manager, "", "Connecting Please wait...", true);
		connect(manager, null);
	}

	public static void disconnect() {
		if (bluetoothService != null) {
			bluetoothService.stop();
		}
	}

	/** Marks the printer as not connected (setting 8452). */
	static void clearConnectionState() {
		ReceiptPrinter.getInstance().updateItemName(8452, "0");
	}

	/**
	 * Prints title in the header style, then body and footer (when not null) as normal text. The
	 * printer's status reply is reported to handler, or shown as a toast when handler is null.
	 */
	public static void printReceipt(Activity act, String title, String body, String footer, Handler handler)
			throws RemoteException {
		if (!isConnected()) {
			throw new RemoteException("Printer not connected.");
		}
		activity = act;
		forwardHandler = handler;
		showPrintStatus = true;
		try {
			PrinterCommands commands = PrinterFactory.createPrinter(deviceName);
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			data.write(commands.getInitCommand());
			data.write(commands.getHeaderCommand(title));
			data.write(commands.getNormalTextCommand(body));
			if (footer != null) {
				data.write(commands.getNormalTextCommand(footer));
			}
			bluetoothService.write(data.toByteArray());
		} catch (Exception e) {
			throw new RemoteException(e.getMessage());
		}
	}

	/** Test print button of the printer screen. */
	static void printTestPage(TycoonPrinterManager manager) throws RemoteException {
		String body = "Printer : " + deviceName + "\n"
				+ "Date : " + new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()) + "\n";
		printReceipt(manager, "TEST PAGE", body, "\n\n\n", null);
	}
}
