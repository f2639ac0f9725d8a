package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

/**
 * Filter settings of the topup reports; can be passed in a Parcel.
 */
public class FilterData implements Parcelable, Cloneable {

	/**
	 * Operator indexes 0 to 4 follow this order; the two label builders and the keys put in reset
	 * use the same order.
	 */
	public static final String[] OPERATORS = { "Aircel", "Airtel", "Docomo", "Idea",
			"Vodafone"};
	
	/**
	 * Method that get operator related name
	 */
	public static String getOperatorName(int index) {
		// An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
		return OPERATORS[index];
	}

	boolean allDates;
	/**
	 * Operator indexes pushed one per report run, oldest first.
	 */
	private Stack selectedPath;
	long toDate;
	long fromDate;
	int operator;
	/**
	 * Maps an Integer operator index to a Boolean; reset fills keys 0 to 4 with false.
	 */
	Hashtable operatorSelected;

	/**
	 * Constructor
	 */
	public FilterData() {
		this.reset();
	}

	/**
	 * copies the fields into a new FilterData; the table and the stack are
	 * shared with the copy
	 */

	@Override
	protected Object clone() {
		FilterData data = new FilterData();
		data.allDates = this.allDates;
		data.operator = this.operator;
		data.fromDate = this.fromDate;
		data.toDate = this.toDate;
		// The copy shares this table and the stack below, so changes through either object show in
		// both.
		data.operatorSelected = this.operatorSelected;
		data.selectedPath = this.selectedPath;
		return data;
	}

	/**
	 * resets all its field variables
	 */
	private void reset() {
		this.allDates = true;
		this.fromDate = 0l;
		this.toDate = 0l;
		// Fresh collections, so a reset never affects a clone made earlier.
		this.operatorSelected = new Hashtable();
		this.selectedPath = new Stack();
		// Keys are autoboxed Integers; writeToParcel casts them back to Integer, so keys must stay
		// Integer.
		this.operatorSelected.put(0, false);
		this.operatorSelected.put(1, false);
		this.operatorSelected.put(2, false);
		this.operatorSelected.put(3, false);
		this.operatorSelected.put(4, false);
	}

	/**
	 * returns true if requires data for alldates
	 */
	public final boolean getAllDates() {
		return this.allDates;
	}

	/**
	 * sets true if all dates
	 */
	public final void setAllDates(boolean allDates) {
		this.allDates = allDates;
	}

	/**
	 * return the operator
	 */
	public final int getOperator() {
		return this.operator;
	}

	/**
	 * sets the operator
	 */
	public final void setOperator(int operator) {
		this.operator = operator;
	}

	/**
	 * marks an operator as selected
	 */
	public final void selectOperator(int operator) {
		this.operatorSelected.put(operator, true);
	}

	/**
	 * push the selected option to stack
	 */
	public final void pushStep(int step) {
		// The step is autoboxed to Integer; buildPathLabel and writeToParcel cast elements back to
		// Integer.
		this.selectedPath.add(step);
	}

	/**
	 * builds the path label from the selected steps
	 * 
	 * @return String
	 */
	public final String buildPathLabel() {
		StringBuffer buffer = new StringBuffer();

		int i = 0;
		while (i < this.selectedPath.size()) {

			switch ((Integer) this.selectedPath.get(i)) {
			case 0:
				if (i == this.selectedPath.size() - 1) {
					buffer.append(" > Aircel ");
				}
				break;
			case 1:
				if (i == this.selectedPath.size() - 1) {
					buffer.append(" > Airtel ");
				}
				break;
			case 2:
				if (i == this.selectedPath.size() - 1) {
					buffer.append(" > Docomo ");
				}
				break;
			case 3:
				if (i == this.selectedPath.size() - 1) {
					buffer.append(" > Idea");
				}
				break;
			case 4:
				if (i == this.selectedPath.size() - 1) {
					buffer.append(" > Vodafone ");
				}
				break;
			}

			i++;
		}
		return buffer.toString();
	}

	/**
	 * returns a label for the current operator.
	 * 
	 * @return String
	 */
	public final String buildOperatorLabel() {

		StringBuffer buffer = new StringBuffer();

		// An operator outside 0 to 4 gives an empty label.
		switch (this.operator) {
		case 0:
			buffer.append(" - Aircel ");
			break;
		case 1:
			buffer.append(" - Airtel ");
			break;
		case 2:
			buffer.append(" - Docomo ");
			break;
		case 3:
			buffer.append(" - Idea ");
			break;
		case 4:
			buffer.append(" - Vodafone ");
			break;
		}

		return buffer.toString();
	}

	/**
	 * returns start millis of from date
	 */
	public final long getFromDate() {
		return this.fromDate;
	}

	/**
	 * sets the start mills of a from date
	 */
	public final void setFromDate(long fromDate) {
		this.fromDate = fromDate;
	}

	/**
	 * returns end mills of a to-date
	 */
	public final long getToDate() {
		return this.toDate;
	}

	/**
	 * sets the end mills of the to date
	 */
	public final void setToDate(long toDate) {
		this.toDate = toDate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Fields are written in a fixed order and readFromParcel reads them back in the same
		// order, so both must change together.
		dest.writeByte((byte) (allDates ? 1 : 0));
		dest.writeLong(fromDate);
		dest.writeLong(toDate);
		dest.writeInt(operator);

		// The count goes first so the reader knows how many key and value pairs follow.
		// Enumeration order is not fixed, but each pair carries its own key.
		dest.writeInt(operatorSelected.size());
		Enumeration keys = operatorSelected.keys();
		while (keys.hasMoreElements()) {

			Integer key = (Integer) keys.nextElement();
			dest.writeInt(key);
			// The Boolean is written as one byte, 1 for true and 0 for false.
			dest.writeByte((byte) (((Boolean) operatorSelected.get(key))
					.booleanValue() ? 1 : 0));
		}

		// Same layout as the table: count first, then one int per step, oldest first.
		dest.writeInt(selectedPath.size());
		for (int index = 0; index < selectedPath.size(); index++) {
			dest.writeInt(((Integer) selectedPath.get(index)));
		}

	}

	public static final Parcelable.Creator CREATOR = new FilterDataCreator();

	/**
	 * Construct from Parcelable
	 */
	public FilterData(Parcel in) {

		this.readFromParcel(in);
	}

	private void readFromParcel(Parcel in) {

		// Reset runs first so keys 0 to 4 exist before parcel values overwrite them and the stack
		// starts empty.
		this.reset();

		// Any byte other than 1 reads as false.
		allDates = (in.readByte() == 1);
		fromDate = in.readLong();
		toDate = in.readLong();
		operator = in.readInt();

		int size = in.readInt();

		for (int index = 0; index < size; index++) {
			try {
				int key = (Integer) in.readInt();
				boolean value = (in.readByte() == 1);
				operatorSelected.put(key, value);
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}

		size = in.readInt();
		for (int index = 0; index < size; index++) {
			selectedPath.add(in.readInt());
		}
	}

}
