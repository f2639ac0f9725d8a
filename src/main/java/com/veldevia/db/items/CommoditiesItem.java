/*
 * Holds one stock item's descriptive, pricing and measurement fields, most as plain getter and
 * setter pairs, and moves 33 of them through an Android Parcel. Ten price and measure fields pass
 * through ReceiptPrinter.roundToConfiguredPlaces both when set and when read, so the stored value
 * is already rounded and is rounded again on the way out; commission is rounded only when set.
 * Four text getters turn null or the text null into an empty string. writeToParcel writes raw
 * fields and the private Parcel constructor assigns them directly, so Parcel data skips setter
 * rounding. toString returns categoryName rather than name.
 */
package com.veldevia.db.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class CommoditiesItem extends ItemMarker implements Parcelable
{
        /**
         * Of these floats, quantity and costPrice are not parceled; reorderLevel and maxStock have
         * no accessors and are set only from a Parcel.
         */
        private float salePrice, purchasePrice, markup, discount, quantity, volume, weight, reorderLevel, mrp, maxStock, basePrice, taxPercent, costPrice, commission, secondaryStock, secondaryPrice;
        /**
         * taxGroup and stock are not parceled and read back as 0; grade is set only from a Parcel.
         */
        private int grade, taxGroup, stock, unitCount, sortIndex, unitIndex;
        /**
         * imageUrl and barcode are not parceled and read back as null; unit is set only from a
         * Parcel.
         */
        private String name, categoryName, description, unit, imageUrl, longDescription, brand, sku, supplier, hsn, shortName, color, size, model, note, barcode, agentId;
	/**
	 * Neither flag is parceled, so both are false on a Parcel-built item.
	 */
	private boolean enabled, active;

	/**
	 * All fields start at zero, null or false; no rounding runs until a setter is called.
	 */
	public CommoditiesItem()
	{
	}

        public final boolean isActive()
        {
                return active;
        }

        public final void setActive(boolean arg)
        {
                active = arg;
        }

	public final float getCostPrice()
	{
		return costPrice;
	}

	public final void setCostPrice(float arg)
	{
		costPrice = arg;
	}

	public final String getModel()
	{
		return model;
	}

	public final void setModel(String arg)
	{
		model = arg;
	}

	public final String getSize()
	{
		return size;
	}

	public final void setSize(String arg)
	{
		size = arg;
	}

	public final String getColor()
	{
		return color;
	}

	public final void setColor(String arg)
	{
		color = arg;
	}

	public final boolean getEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean arg)
	{
		enabled = arg;
	}

	/**
	 * Rounds on read as well as in setMrp, so a value that reached mrp without the setter, as from
	 * a Parcel, is still returned rounded.
	 */
	public final float getMrp()
	{
		return (float) ReceiptPrinter.roundToConfiguredPlaces(mrp);
	}

	public final void setMrp(float arg)
	{
		mrp = (float) ReceiptPrinter.roundToConfiguredPlaces(arg);
	}

	public final String getHsn()
	{
		return hsn;
	}

	public final void setHsn(String arg)
	{
		hsn = arg;
	}

	public final String getShortName()
	{
		return shortName;
	}

	public final void setShortName(String arg)
	{
		shortName = arg;
	}

	public final void setBrand(String arg)
	{
		brand = arg;
	}

	public final String getSupplier()
	{
		return supplier;
	}

	public final void setSupplier(String arg)
	{
		supplier = arg;
	}

	/**
	 * barcode is not parceled, so a Parcel-built item returns null here.
	 */
	public final String getBarcode()
	{
		return barcode;
	}

	public final void setBarcode(String arg)
	{
		barcode = arg;
	}

	public final int getUnitCount()
	{
		return unitCount;
	}

	public final void setUnitCount(int arg)
	{
		unitCount = arg;
	}

	public final float getSecondaryStock()
	{
		return secondaryStock;
	}

	public final void setSecondaryStock(float arg)
	{
		secondaryStock = arg;
	}

	public final float getSecondaryPrice()
	{
		return secondaryPrice;
	}

	public final void setSecondaryPrice(float arg)
	{
		secondaryPrice = arg;
	}

	public final int getUnitIndex()
	{
		return unitIndex;
	}

	public final void setUnitIndex(int arg)
	{
		unitIndex = arg;
	}

	public final String getAgentId()
	{
		return agentId;
	}

	public final void setAgentId(String arg)
	{
		agentId = arg;
	}

	/**
	 * This reads 33 values in writeToParcel's order. stock, taxGroup, quantity, costPrice,
	 * barcode, imageUrl, enabled and active are not parceled, so they come back as zero, null or
	 * false.
	 */
	private CommoditiesItem (Parcel in)
	{
		name = in.readString();
		categoryName = in.readString();
		salePrice = in.readFloat();
		purchasePrice = in.readFloat();
		mrp = in.readFloat();
		reorderLevel = in.readFloat();
		maxStock = in.readFloat();
		description = in.readString();
		weight = in.readFloat();
		volume = in.readFloat();
		unit = in.readString();
		basePrice = in.readFloat();
		taxPercent = in.readFloat();
		brand = in.readString();
		unitCount = in.readInt();
		sku = in.readString();
		supplier = in.readString();
		grade = in.readInt();
		hsn = in.readString();
		shortName = in.readString();
		color = in.readString();
		size = in.readString();
		model = in.readString();
		markup = in.readFloat();
		discount = in.readFloat();
		note = in.readString();
		// commission is assigned raw, and getCommission does not round, so a Parcel-built item
		// returns the written value exactly as sent.
		commission = in.readFloat();
		sortIndex = in.readInt();
		longDescription = in.readString();
		secondaryStock = in.readFloat();
		secondaryPrice = in.readFloat();
		unitIndex = in.readInt();
		agentId = in.readString();
	}

	/**
	 * Gives other classes in this package access to the private Parcel constructor; the byte
	 * argument is ignored.
	 */
	CommoditiesItem (Parcel in, byte unused)
	{
		this(in);
	}

	public final String getSku()
	{
		return sku;
	}

	public final void setSku(String arg)
	{
		sku = arg;
	}

	public final float getBasePrice()
	{
		return (float) ReceiptPrinter.roundToConfiguredPlaces(basePrice);
	}

	public final void setBasePrice(float arg)
	{
		basePrice = (float) ReceiptPrinter.roundToConfiguredPlaces(arg);
	}

	/**
	 * stock is not parceled, so a Parcel-built item returns 0 here.
	 */
	public final int getStock()
	{
		return stock;
	}

	public final void setStock(int arg)
	{
		stock = arg;
	}

	public final float getTaxPercent()
	{
		return (float) ReceiptPrinter.roundToConfiguredPlaces(taxPercent);
	}

	public final void setTaxPercent(float arg)
	{
		taxPercent = (float) ReceiptPrinter.roundToConfiguredPlaces(arg);
	}

	/**
	 * quantity is not parceled, so on a Parcel-built item this rounds a field left at 0.
	 */
	public final float getQuantity()
	{
		return (float) ReceiptPrinter.roundToConfiguredPlaces(quantity);
	}

	public final void setQuantity(float arg)
	{
		quantity = (float) ReceiptPrinter.roundToConfiguredPlaces(arg);
	}

	public final float getVolume()
	{
		return (float) ReceiptPrinter.roundToConfiguredPlaces(volume);
	}

	public final void setVolume(float arg)
	{
		volume = (float) ReceiptPrinter.roundToConfiguredPlaces(arg);
	}

	public final float getWeight()
	{
		return (float) ReceiptPrinter.roundToConfiguredPlaces(weight);
	}

	public final void setWeight(float arg)
	{
		weight = (float) ReceiptPrinter.roundToConfiguredPlaces(arg);
	}

	/**
	 * Maps null and the text null in any case to an empty string; for example Null gives "", while
	 * n/a is returned unchanged. The raw field, which writeToParcel sends, is not mapped.
	 */
	public final String getDescription()
	{
		return (description == null || description.equalsIgnoreCase("null")) ? "" : description;
	}

	public final void setDescription(String arg)
	{
		description = arg;
	}

        public final String getName()
        {
                return name;
        }

        public final void setName(String arg)
        {
                name = arg;
        }

	public final String getCategoryName()
	{
		return categoryName;
	}

	public final void setCategoryName(String arg)
	{
		categoryName = arg;
	}

        public final float getSalePrice()
        {
                return (float) ReceiptPrinter.roundToConfiguredPlaces(salePrice);
        }

        public final void setSalePrice(float arg)
        {
                salePrice = (float) ReceiptPrinter.roundToConfiguredPlaces(arg);
        }

	public final float getPurchasePrice()
	{
		return (float) ReceiptPrinter.roundToConfiguredPlaces(purchasePrice);
	}

	public final void setPurchasePrice(float arg)
	{
		purchasePrice = (float) ReceiptPrinter.roundToConfiguredPlaces(arg);
	}

	public final float getDiscount()
	{
		return (float) ReceiptPrinter.roundToConfiguredPlaces(discount);
	}

	public final void setDiscount(float arg)
	{
		discount = (float) ReceiptPrinter.roundToConfiguredPlaces(arg);
	}

	public final float getMarkup()
	{
		return (float) ReceiptPrinter.roundToConfiguredPlaces(markup);
	}

	public final void setMarkup(float arg)
	{
		markup = (float) ReceiptPrinter.roundToConfiguredPlaces(arg);
	}

	/**
	 * Uses the same null mapping as getDescription; imageUrl is not parceled, so a Parcel-built
	 * item returns "".
	 */
	public final String getImageUrl()
	{
		return (imageUrl == null || imageUrl.equalsIgnoreCase("null")) ? "" : imageUrl;
	}

	public final void setImageUrl(String arg)
	{
		imageUrl = arg;
	}

	public final String getLongDescription()
	{
		return (longDescription == null || longDescription.equalsIgnoreCase("null")) ? "" : longDescription;
	}

	public final void setLongDescription(String arg)
	{
		longDescription = arg;
	}

        public final int getTaxGroup()
        {
                return taxGroup;
        }

        public final void setTaxGroup(int arg)
        {
                taxGroup = arg;
        }

	public final String getNote()
	{
		return (note == null || note.equalsIgnoreCase("null")) ? "" : note;
	}

	public final void setNote(String arg)
	{
		note = arg;
	}

	/**
	 * Returns the field without rounding, unlike the other price getters; only setCommission
	 * rounds it.
	 */
	public final float getCommission()
	{
		return commission;
	}

	public final void setCommission(float arg)
	{
		commission = (float) ReceiptPrinter.roundToConfiguredPlaces(arg);
	}

	public final int getSortIndex()
	{
		return sortIndex;
	}

	public final void setSortIndex(int arg)
	{
		sortIndex = arg;
	}

        // Sending data through Parcel.
        @Override public void writeToParcel(Parcel out, int flags)
        {
                // Writes raw field values, not getter results, so neither rounding nor the text
                // getters' null mapping applies; a null or null-text description is sent as it is.
                out.writeString(name);
		out.writeString(categoryName);
                out.writeFloat(salePrice);
                out.writeFloat(purchasePrice);
                out.writeFloat(mrp);
		out.writeFloat(reorderLevel);
		out.writeFloat(maxStock);
		out.writeString(description);
		out.writeFloat(weight);
		out.writeFloat(volume);
		out.writeString(unit);
		out.writeFloat(basePrice);
		out.writeFloat(taxPercent);
		out.writeString(brand);
		out.writeInt(unitCount);
		out.writeString(sku);
		out.writeString(supplier);
		out.writeInt(grade);
		out.writeString(hsn);
		out.writeString(shortName);
		out.writeString(color);
		out.writeString(size);
		out.writeString(model);
		out.writeFloat(markup);
		out.writeFloat(discount);
		out.writeString(note);
		out.writeFloat(commission);
		out.writeInt(sortIndex);
		out.writeString(longDescription);
		out.writeFloat(secondaryStock);
		out.writeFloat(secondaryPrice);
		out.writeInt(unitIndex);
		// agentId is the 33rd and last value; a new field must be appended after this write and
		// read last in the Parcel constructor.
		out.writeString(agentId);
        }

        // Returning data through Parcel.
        @Override public int describeContents() { return 0; }
        /**
         * Must stay public, static and named CREATOR, since Android finds it by that name when
         * rebuilding a CommoditiesItem from a Parcel.
         */
        public static final Parcelable.Creator CREATOR = new CommoditiesItemCreator();

	/**
	 * Returns categoryName, not name, so items in one category print alike, and an item with no
	 * category gives null.
	 */
	@Override public String toString()
	{
		return categoryName;
	}
}
