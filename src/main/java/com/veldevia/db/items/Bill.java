/*
 * Holds one bill with its payment details as plain mutable fields behind getters and setters, and
 * lets it be written to and read from an Android Parcel. Only nineteen of its 39 fields travel.
 * writeToParcel writes them, and the private Parcel constructor reads them back in the same order.
 * Every other field, including dueDate, phone, note, status and every time stamp except timestamp,
 * comes back as null or zero after a round trip. CREATOR is the field Android looks up when
 * unparceling, and the package-private constructor is how other classes in the package reach the
 * private one. getNote is the only getter that reshapes its value.
 */
package com.veldevia.db.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldevia.db.EmptyPlaceholder;

import java.sql.Date;

// Bill entity.
public class Bill extends EmptyPlaceholder implements Parcelable
{
	private String category;
	/**
	 * Of these counters only itemCount is parceled; count and quantity read back as 0 on a
	 * Parcel-built Bill.
	 */
	private int count, quantity, itemCount;
	/**
	 * taxAmount, discount, total and paidAmount are parceled as floats; rate and weight are not
	 * and read back as 0.
	 */
	private float taxAmount, discount, total, paidAmount, rate, weight;
	/**
	 * Only timestamp is parceled, as a long; billTimestamp, createdTime, updateTime and version
	 * read back as 0.
	 */
	private long timestamp, billTimestamp, createdTime, updateTime, version;
	/**
	 * title, note, address, reference, tag, status, contactInfo, phone, remark, customerName and
	 * paymentId are never written to a Parcel and read back as null; the rest of this line is
	 * parceled.
	 */
	private String title, note, address, reference, tag, status, contactInfo, phone, remark, bankName, chequeNo, branch, bankCode, customerName, mode, cardNumber, receiptType, customerCode, customerId, owner, paymentId, month, groupBillNumber;
	/**
	 * Not parceled, so a Bill rebuilt from a Parcel has a null due date.
	 */
	private Date dueDate;

	/**
	 * Leaves every field at its default: null strings and date, zero numbers.
	 */
	public Bill ()
	{
	}

	public final String getPhone()
	{
		return phone;
	}

	public final void setPhone(String arg)
	{
		phone = arg;
	}

	public final String getPaymentId()
	{
		return paymentId;
	}

	public final void setPaymentId(String arg)
	{
		paymentId = arg;
	}

	public final long getBillTimestamp()
	{
		return billTimestamp;
	}

	public final void setBillTimestamp(long arg)
	{
		billTimestamp = arg;
	}

	public final int getQuantity()
	{
		return quantity;
	}

	public final void setQuantity(int arg)
	{
		quantity = arg;
	}

	public final long getTimestamp()
	{
		return timestamp;
	}

	public final void setTimestamp(long arg)
	{
		timestamp = arg;
	}

	public final float getWeight()
	{
		return weight;
	}

	public final void setWeight(float arg)
	{
		weight = arg;
	}

	public final long getUpdateTime()
	{
		return updateTime;
	}

	public final void setUpdateTime(long arg)
	{
		updateTime = arg;
	}

	public final float getPaidAmount()
	{
		return paidAmount;
	}

	public final void setPaidAmount(float arg)
	{
		paidAmount = arg;
	}

	public final float getTotal()
	{
		return total;
	}

	public final void setTotal(float arg)
	{
		total = arg;
	}

	public final String getReceiptType()
	{
		return receiptType;
	}

	public final void setReceiptType(String arg)
	{
		receiptType = arg;
	}

	public final int getItemCount()
	{
		return itemCount;
	}

	public final void setItemCount(int arg)
	{
		itemCount = arg;
	}

	public final long getCreatedTime()
	{
		return createdTime;
	}

	public final void setCreatedTime(long arg)
	{
		createdTime = arg;
	}

	public final String getBankName()
	{
		return bankName;
	}

	public final void setBankName(String arg)
	{
		bankName = arg;
	}

	public final String getMode()
	{
		return mode;
	}

	public final void setMode(String arg)
	{
		mode = arg;
	}

	public final String getBranch()
	{
		return branch;
	}

	public final void setBranch(String arg)
	{
		branch = arg;
	}

	public final String getOwner()
	{
		return owner;
	}

	public final void setOwner(String arg)
	{
		owner = arg;
	}

	public final long getVersion()
	{
		return version;
	}

	public final void setVersion(long arg)
	{
		version = arg;
	}

	public final String getCustomerId()
	{
		return customerId;
	}

	public final void setCustomerId(String arg)
	{
		customerId = arg;
	}

	public final String getCustomerCode()
	{
		return customerCode;
	}

	public final void setCustomerCode(String arg)
	{
		customerCode = arg;
	}

	public final String getChequeNo()
	{
		return chequeNo;
	}

	public final void setChequeNo(String arg)
	{
		chequeNo = arg;
	}

	public final String getBankCode()
	{
		return bankCode;
	}

	public final void setBankCode(String arg)
	{
		bankCode = arg;
	}

	public final int getCount()
	{
		return count;
	}

	public final void setCount(int arg)
	{
		count = arg;
	}

	public final String getCardNumber()
	{
		return cardNumber;
	}

	public final void setCardNumber(String arg)
	{
		cardNumber = arg;
	}

	public final String getCustomerName()
	{
		return customerName;
	}

	public final void setCustomerName(String arg)
	{
		customerName = arg;
	}

	public final String getCategory()
	{
		return category;
	}

	public final void setCategory(String arg)
	{
		category = arg;
	}

	public final float getTaxAmount()
	{
		return taxAmount;
	}

	public final void setTaxAmount(float arg)
	{
		taxAmount = arg;
	}

	public final String getTitle()
	{
		return title;
	}

	public final void setTitle(String arg)
	{
		title = arg;
	}

	public final float getDiscount()
	{
		return discount;
	}

	public final void setDiscount(float arg)
	{
		discount = arg;
	}

	public final float getRate()
	{
		return rate;
	}

	public final void setRate(float arg)
	{
		rate = arg;
	}

	public final String getTag()
	{
		return tag;
	}

	public final void setTag(String arg)
	{
		tag = arg;
	}

	public final String getStatus()
	{
		return status;
	}

	public final void setStatus(String arg)
	{
		status = arg;
	}

	/**
	 * Treats both a real null and the text null in any letter case as absent and returns an empty
	 * string instead; for example a note of NULL reads as "", while none is returned unchanged.
	 * setNote stores the raw value, so the field itself may still hold null or the text null.
	 */
	public final String getNote()
	{
		return (note == null || note.equalsIgnoreCase("null")) ? "" : note;
	}

	public final void setNote(String arg)
	{
		note = arg;
	}

	public final String getAddress()
	{
		return address;
	}

	public final void setAddress(String arg)
	{
		address = arg;
	}

	public final String getReference()
	{
		return reference;
	}

	public final void setReference (String arg)
	{
		reference = arg;
	}

	/**
	 * Returns the stored Date object itself, the same one passed to setDueDate.
	 */
	public final Date getDueDate()
	{
		return dueDate;
	}

	/**
	 * Keeps the caller's Date reference rather than a copy, so later changes to that object show
	 * through getDueDate.
	 */
	public final void setDueDate(Date argDueDate)
	{
		dueDate = argDueDate;
	}

	public final void setContactInfo(String arg)
	{
		contactInfo = arg;
	}

	public final void setRemark(String arg)
	{
		remark = arg;
	}
	public final String getMonth()
	{
		return month;
	}
	public final void setMonth(String arg)
	{
		month = arg;
	}
	public final String getGroupBillNumber()
	{
		return groupBillNumber;
	}
	public final void setGroupBillNumber(String arg)
	{
		groupBillNumber = arg;
	}

        // Sending data through Parcel.
        @Override public void writeToParcel(Parcel out, int flags)
        {
                // The order and types here must match the Parcel constructor exactly. A Parcel
                // carries no field names, so a swap silently misassigns values. Nineteen values
                // are written in all.
                out.writeString(bankName);
                out.writeString(chequeNo);
                out.writeString(branch);
                out.writeString(bankCode);
                out.writeString(mode);
                // timestamp is the only long written, sixth in order; the constructor's readLong
                // must sit at the same sixth position.
                out.writeLong(timestamp);
                out.writeString(receiptType);
                out.writeFloat(taxAmount);
                out.writeFloat(discount);
                out.writeFloat(total);
                out.writeFloat(paidAmount);
                out.writeInt(itemCount);
                out.writeString(cardNumber);
                out.writeString(category);
                out.writeString(customerCode);
                out.writeString(customerId);
                out.writeString(owner);
                out.writeString(month);
                // Last of the nineteen values; a new field must be appended after this write and
                // read last in the Parcel constructor.
                out.writeString(groupBillNumber);
        }

        // Returning data through Parcel.
        @Override public int describeContents() { return 0; }
        /**
         * Must stay public, static and named CREATOR, since Android finds it by that name when
         * rebuilding a Bill from a Parcel.
         */
        public static final Parcelable.Creator CREATOR = new BillCreator();

        /**
         * Rebuilds a Bill by reading the nineteen values in writeToParcel's order; fields that are
         * not written keep their defaults. Being private, it is reached through the
         * package-private constructor below.
         */
        private Bill(Parcel in)
        {
                bankName = in.readString();
                chequeNo = in.readString();
                branch = in.readString();
                bankCode = in.readString();
                mode = in.readString();
                timestamp = in.readLong();
                receiptType = in.readString();
                taxAmount = in.readFloat();
                discount = in.readFloat();
                total = in.readFloat();
                paidAmount = in.readFloat();
                itemCount = in.readInt();
                cardNumber = in.readString();
                category = in.readString();
                customerCode = in.readString();
                customerId = in.readString();
                owner = in.readString();
                month = in.readString();
                groupBillNumber = in.readString();
        }

        /**
         * Gives other classes in com.veldevia.db.items access to the private Parcel constructor;
         * the byte argument is ignored and only makes the signature differ.
         */
        Bill(Parcel in, byte unused)
        {
                this(in);
        }
}
