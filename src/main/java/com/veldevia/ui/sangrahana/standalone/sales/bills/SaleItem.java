/*
 * Represents one bill line. It holds a commodity's quantity, unit price, cost and descriptive
 * fields, lazily created discount and tax objects, and child BillItem lines keyed by creation
 * time. Setters for money and quantity fields round through
 * ReceiptPrinter.roundToConfiguredPlaces, so the stored values already have the configured
 * precision. getAmount combines price × quantity with the two lazy objects. The owning SalesBill
 * sums these amounts, using the isFreeSelected flag (set through setSaleItem) to decide which
 * lines count.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public final class SaleItem implements FreeSelectable {
  /**
   * Set once in the constructor; it is this item's key in SalesBill's items table and is passed to
   * every newSubItem.
   */
  private long      createdAt;
  private String    unit;
  double            quantity;
  private String    category;
  private String    brand;
  private String    code;
  double            unitPrice;
  double            cost;
  private boolean   saleItem;
  private boolean   credit;
  /**
   * Declared type BillDiscount; null until getTax runs, and its getDiscountAmount is added in
   * getAmount.
   */
  BillDiscount      tax;
  /**
   * Declared type BillTax; null until getDiscount runs, and its getTaxAmount is subtracted in
   * getAmount.
   */
  BillTax           discount;
  /**
   * Raw table of child BillItem lines keyed by their createdTime; callers cast the values to
   * BillItem.
   */
  Hashtable         subItems;
  private boolean   saved;
  private long      revision;
  double            maxPrice;
  private String    hsnCode;
  double            freeValue;
  double            extraCharge;
  double            manualDiscount;
  double            purchasePrice;
  String            description;
  int               sequence;
  double            requiredVolume;
  double            soldVolume;
  /**
   * Owning bill, fixed at construction.
   */
  final SalesBill   bill;

  /**
   * Quantity, extra charge and manual discount start at 0, and the item starts unsaved at revision
   * 0; discount and tax stay null until their getters are called.
   */
  public SaleItem(final SalesBill bill) {
    this.bill = bill;
    this.quantity = 0.0;
    this.extraCharge = 0.0;
    this.manualDiscount = 0.0;
    this.subItems = new Hashtable();
    this.createdAt = System.currentTimeMillis();
    this.saved = false;
    this.revision = 0;
  }

  public double getAmount() {
    // Computes the unrounded price × quantity, subtracts the discount object's tax amount, adds
    // the tax object's discount amount, and rounds once. For example, 12.5 × 4 = 50, less 5, plus
    // 2.5 gives 47.5. It reads the fields directly, so getDiscount and getTax must each have been
    // called first.
    return ReceiptPrinter.roundToConfiguredPlaces(this.unitPrice * this.quantity - this.discount.getTaxAmount() + this.tax.getDiscountAmount());
  }

  public boolean isSaved() {
    return this.saved;
  }

  public long getRevision() {
    return this.revision;
  }

  public void setRevision(final long revision) {
    this.revision = revision;
  }

  /**
   * @param extraCharge the extraCharge to set
   */
  public void setExtraCharge(final double extraCharge) {
    this.extraCharge = ReceiptPrinter.roundToConfiguredPlaces(extraCharge);
  }

  /**
   * @param manualDiscount the manualDiscount to set
   */
  public void setManualDiscount(final double manualDiscount) {
    this.manualDiscount = ReceiptPrinter.roundToConfiguredPlaces(manualDiscount);
  }

  /**
   * @return the createdAt
   */
  public long getCreatedAt() {
    return this.createdAt;
  }

  /**
   * @return the freeSelected
   */
  @Override
  public boolean isFreeSelected() {
    // SalesBill uses this flag to choose which lines go into totals, counts and validation.
    return this.saleItem;
  }

  /**
   * @param saleItem the freeSelected to set
   */
  public void setSaleItem(final boolean saleItem) {
    // Also copies the flag onto every child BillItem, so clearing it clears the selection of all
    // sub-items too.
    this.saleItem = saleItem;
    final Enumeration e = subItems.keys();
    while (e.hasMoreElements()) {
      ((BillItem) subItems.get(e.nextElement())).setFreeSelected(saleItem);
    }
  }

  /**
   * @return the credit
   */
  public boolean isCredit() {
    return this.credit;
  }

  /**
   * @param credit the credit to set
   */
  public void setCredit(final boolean credit) {
    this.credit = credit;
  }

  /**
   * @return the itemCode
   */
  public String getCode() {
    return this.code;
  }

  /**
   * @param itemCode the itemCode to set
   */
  public void setCode(final String itemCode) {
    this.code = itemCode;
  }

  /**
   * @return the brand
   */
  public String getBrand() {
    return this.brand;
  }

  /**
   * @param itemName the brand to set
   */
  public void setBrand(final String itemName) {
    this.brand = itemName;
  }

  /**
   * @return the uom
   */
  public String getUnit() {
    return this.unit;
  }

  /**
   * @param uom the uom to set
   */
  public void setUnit(final String uom) {
    this.unit = uom;
  }

  /**
   * @return the category
   */
  public String getCategory() {
    return this.category;
  }

  /**
   * @param category the category to set
   */
  public void setCategory(final String category) {
    this.category = category;
  }

  public void setHsnCode(final String notes) {
    this.hsnCode = notes;
  }

  public String getHsnCode() {
    return this.hsnCode;
  }

  /**
   * @param qty the quantity to set
   */
  public void setQuantity(final double qty) {
    // Rounded on entry, so every later product with unitPrice uses the configured precision.
    this.quantity = ReceiptPrinter.roundToConfiguredPlaces(qty);
  }

  /**
   * @param unitPrice the unitPrice to set
   */
  public void setUnitPrice(final double unitPrice) {
    this.unitPrice = ReceiptPrinter.roundToConfiguredPlaces(unitPrice);
  }

  /**
   * @param cost the cost to set
   */
  public void setCost(final double cost) {
    this.cost = ReceiptPrinter.roundToConfiguredPlaces(cost);
  }

  /**
   * @param maxPrice the maxPrice to set
   */
  public void setMaxPrice(final double maxPrice) {
    this.maxPrice = ReceiptPrinter.roundToConfiguredPlaces(maxPrice);
  }

  /**
   * @param freeValue the freeValue to set
   */
  public void setFreeValue(final double freeValue) {
    this.freeValue = ReceiptPrinter.roundToConfiguredPlaces(freeValue);
  }

  public void setRequiredVolume(final double requiredVolume) {
    this.requiredVolume = ReceiptPrinter.roundToConfiguredPlaces(requiredVolume);
  }

  public void setSoldVolume(final double soldVolume) {
    this.soldVolume = ReceiptPrinter.roundToConfiguredPlaces(soldVolume);
  }

  /**
   * @return the discount
   */
  public BillTax getDiscount() {
    // Created on first use and then reused, so a percent set through one call is still there for
    // later calls and for getAmount.
    if (null == this.discount) {
      this.discount = new BillTax(this);
    }
    return this.discount;
  }

  /**
   * @return the tax
   */
  public BillDiscount getTax() {
    if (null == this.tax) {
      this.tax = new BillDiscount(this);
    }
    return this.tax;
  }

  public BillItem newSubItem() {
    // The new child receives this item's createdAt; it is not stored in subItems until addSubItem
    // is called.
    return new BillItem(this, this.createdAt);
  }

  public long addSubItem(final BillItem newItem) {
    // Stored under the createdTime field, so adding a child with an existing time replaces the
    // stored one.
    this.subItems.put(newItem.createdTime, newItem);
    return newItem.getCreatedTime();
  }
  
  public void removeSubItem(final BillItem item) {
    this.subItems.remove(item.createdTime);
  }
  
  public void updateSubItem(final BillItem item) {
    this.subItems.put(item.getCreatedTime(), item);
  }

  /**
   * Scans the children in table order and returns the first whose getName equals itemCode and
   * whose getUnit equals taxCode, or null if none match.
   */
  public BillItem findSubItem(final String itemCode, final String taxCode) {
    final ArrayList itemsList = new ArrayList();
    final Enumeration e = subItems.keys();
    while (e.hasMoreElements()) {
      final BillItem item = (BillItem) subItems.get(e.nextElement());
      if (item.getName().equals(itemCode) && item.getUnit().equals(taxCode)) {
        return item;
      }
    }
    return null;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public ArrayList getSubItems() {
    // Keys are sorted ascending, so children come back in creation-time order; for example, keys
    // 300, 100, 200 give 100, 200, 300. A new list is built on every call.
    final ArrayList itemList = new ArrayList();
    final List keys = Collections.list(subItems.keys());
    Collections.sort(keys);
    final Iterator i = keys.iterator();
    while (i.hasNext()) {
      itemList.add((BillItem) subItems.get(i.next()));
    }
    return itemList;
  }
  
}
