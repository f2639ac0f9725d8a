/*
 * Holds the one bill being built in the app. It is a process-wide instance with header fields,
 * payment data and SaleItem lines keyed by creation time, and each line can have its own BillItem
 * children. Totals are computed on demand from lines whose isFreeSelected flag is true, and
 * getGrandTotal adds the bill-level discount, tax and adjustment to those item amounts.
 * validateBill checks the customer, items, quantities, free-item pairing and the amount received
 * against the payment mode, and throws at the first failure. Lines enter through addItem or
 * addLine, and clearInstance starts a fresh bill.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public final class SalesBill {

  private String           paymentMode;
  private String           billDate;
  private String           billNo;
  private Hashtable        items;
  private String           customerName;
  private String           salesman;
  private String           reference;
  private double           tax;
  private double           amountReceived;
  private double           discount;
  private double           adjustment;
  private boolean          paid;
  private BillAddresses    customer;
  private ArrayList        notes;
  private long             billId;
  private String           remarks;
  private long             originalId;

  /**
   * Created by the first getInstance call and dropped by clearInstance; the next getInstance then
   * returns a new, empty bill.
   */
  private static SalesBill instance = null;

  private SalesBill() {
    this.billId = 0;
    this.originalId = 0;
    this.remarks = "";
    this.items = new Hashtable();
    
    this.notes = new ArrayList();
  }

  public static SalesBill getInstance() {
   
      if (instance == null) {
        instance = new SalesBill();
      }
    
    return instance;
  }

  public static void clearInstance() {
    instance = null;
  }

  public boolean isPaid() {
    return this.paid;
  }

  public void setPaid(final boolean paid) {
    this.paid = paid;
  }

  /**
   * @return the billId
   */
  public long getBillId() {
    return this.billId;
  }

  /**
   * @param billId the billId to set
   */
  public void setBillId(final long billId) {
    this.billId = billId;
  }

  public long getEffectiveId() {
    // An originalId of 0 means none, so billId is used; for example, billId 42 with originalId 0
    // gives 42, and originalId 17 gives 17.
    return 0L == this.originalId ? this.billId : this.originalId;
  }

  public void setOriginalId(final long originalId) {
    this.originalId = originalId;
  }

  /**
   * @return the paymentMode
   */
  public String getPaymentMode() {
    return this.paymentMode;
  }

  /**
   * @param paymentMode the paymentMode to set
   */
  public void setPaymentMode(final String paymentMode) {
    this.paymentMode = paymentMode;
  }

  /**
   * @return the tax
   */
  public double getTax() {
    return ReceiptPrinter.roundToConfiguredPlaces(this.tax);
  }

  /**
   * @param tax the tax to set
   */
  public void setTax(final double tax) {
    this.tax = ReceiptPrinter.roundToConfiguredPlaces(tax);
  }

  /**
   * @return the discount
   */
  public double getDiscount() {
    return ReceiptPrinter.roundToConfiguredPlaces(this.discount);
  }

  /**
   * @param billDiscount the discount to set
   */
  public void setDiscount(final double billDiscount) {
    this.discount = ReceiptPrinter.roundToConfiguredPlaces(billDiscount);
  }

  public double getAdjustment() {
    // Unlike tax and discount, the adjustment is stored and returned without rounding.
    return this.adjustment;
  }

  public void setAdjustment(final double billAdjustment) {
    this.adjustment = billAdjustment;
  }

  /**
   * @return the amountReceived
   */
  public double getAmountReceived() {
    return ReceiptPrinter.roundToConfiguredPlaces(this.amountReceived);
  }

  public void setRemarks(final String remarks) {
    this.remarks = remarks;
  }

  /**
   * @return the salesman
   */
  public String getSalesman() {
    return this.salesman;
  }

  /**
   * @param salesman the salesman to set
   */
  public void setSalesman(final String salesman) {
    this.salesman = salesman;
  }

  /**
   * @return the reference
   */
  public String getReference() {
    return this.reference;
  }

  /**
   * @param reference the reference to set
   */
  public void setReference(final String reference) {
    this.reference = reference;
  }

  public void addNote(final String note) {
    this.notes.add(note);
  }

  public String getCustomerName() {
    return this.customerName;
  }

  public void setCustomerName(final String customerName) {
    this.customerName = customerName;
  }

  public String getBillDate() {
    return this.billDate;
  }

  public String getBillNo() {
    return this.billNo;
  }

  public double getGrandTotal() {
    // Adds the already rounded items total, less the rounded bill discount, plus the rounded bill
    // tax and the raw adjustment. For example, items 100, discount 5, tax 12 and adjustment -0.5
    // give 106.5. The sum itself is not rounded again.
    return this.getItemsTotal() - ReceiptPrinter.roundToConfiguredPlaces(this.discount) + ReceiptPrinter.roundToConfiguredPlaces(this.tax) + this.adjustment;
  }

  public double getPayableAmount() {
    // Cash pays the grand total. Credit pays only the part not covered by credit items, and only
    // when that part is at least 1; for example, grand total 100 with credit items 99.5 gives 0.
    // Any other mode gives 0. paymentMode must be set before this is called.
    double payableAmount = 0;
    if (this.paymentMode.equals("Cash")) {
      payableAmount = this.getGrandTotal();
    } else if (this.paymentMode.equals("Credit")) {
      if (this.getGrandTotal() - this.getCreditItemsTotal() > 0 && !(this.getGrandTotal() - this.getCreditItemsTotal() < 1)) {
        payableAmount = this.getGrandTotal() - this.getCreditItemsTotal();
      }
    }
    return payableAmount;
  }

  public void validateBill() throws Exception {
    // Checks run in a fixed order: a missing customer, name or code throws BillException; name
    // "-1" on an unpaid bill and an empty bill throw plain Exception.
    if (null == this.customer || null == this.customer.partyName || null == this.customer.partyCode) {
      throw new BillException(this, "Can not Bill.Please set the customer to bill.");
    } else if ("-1".equals(this.customer.partyName) && !instance.paid) {
      throw new Exception("Can not Bill.Please set the customer to bill.");
    } else if (this.getItemCount() == 0) {
      throw new Exception("Can not Bill.There are no items.");
    }
    // Rejects any selected SaleItem whose rounded quantity is 0; BillItem lines in the flattened
    // list are skipped by this check.
    final ArrayList items = this.getAllLines();
    for (int i = 0; i < items.size(); i++) {
      final FreeSelectable line = (FreeSelectable) items.get(i);
      if (line instanceof SaleItem && ((SaleItem) line).isFreeSelected() && ReceiptPrinter.roundToConfiguredPlaces(((SaleItem) line).quantity) == 0) {
        throw new Exception("Can not Bill.Line Itme(s) with zero quantity present.");
      }
    }
    // An unselected SaleItem may not keep a selected BillItem child, because counts and totals
    // ignore the children of unselected items.
    final Enumeration e = this.items.keys();
    while (e.hasMoreElements()) {
      final SaleItem subItem = (SaleItem) this.items.get(e.nextElement());
      if (!subItem.isFreeSelected()) {
        final Enumeration e2 = subItem.subItems.keys();
        while (e2.hasMoreElements()) {
          final BillItem item = (BillItem) subItem.subItems.get(e2.nextElement());
          if (item.freeSelected) {
            throw new Exception("Can not Bill.Free Items can not be sold wihout sale item.");
          }
        }
      }
    }
    // Allows a margin just under 1: with a grand total of 100, receiving 100.5 passes and
    // receiving 101 throws.
    if (ReceiptPrinter.roundToConfiguredPlaces(this.amountReceived) - this.getGrandTotal() >= 0.99) {
      throw new Exception("Can not receive amount more than the grand total.");
    }
    // Cash must be paid to within 0.99 of the total. Credit must at least cover the part not owed
    // on credit when that part is over 1; for example, a total of 100 with credit items of 60
    // requires 40 received.
    double amountBalance = this.getGrandTotal() - ReceiptPrinter.roundToConfiguredPlaces(this.amountReceived);
    if (this.paymentMode.equals("Cash") && amountBalance >= 0.99) {
      throw new Exception("Can not receive partial amount for cash bills.");
    } else if (this.paymentMode.equals("Credit")) {
      if (this.getGrandTotal() - this.getCreditItemsTotal() > 1 && ReceiptPrinter.roundToConfiguredPlaces(this.amountReceived) < this.getGrandTotal() - this.getCreditItemsTotal()) {
        throw new Exception("You must receive atleast the amount of cash bill items.");
      }
    }
  }

  /**
   * @param amount the amountReceived to set
   */
  public void setAmountReceived(final double amount) {
    this.amountReceived = ReceiptPrinter.roundToConfiguredPlaces(amount);
  }

  public int getItemCount() {
    // Counts each selected SaleItem plus its selected BillItem children; children of unselected
    // items are never counted. For example, two selected items with one selected child each give
    // 4.
    int count = 0;
    final Enumeration e = this.items.keys();
    while (e.hasMoreElements()) {
      final SaleItem item = (SaleItem) this.items.get(e.nextElement());
      if (item.isFreeSelected()) {
        count++;
        final Enumeration e2 = item.subItems.keys();
        while (e2.hasMoreElements()) {
          final BillItem subItem = (BillItem) item.subItems.get(e2.nextElement());
          if (subItem.freeSelected) {
            count++;
          }
        }
      }
    }
    return count;
  }

  public double getTotalQuantity() {
    double count = 0;
    final Enumeration e = this.items.keys();
    while (e.hasMoreElements()) {
      final SaleItem item = (SaleItem) this.items.get(e.nextElement());
      if (item.isFreeSelected()) {
        // Adds the item's quantity plus the rounded unitPrice field of each selected child.
        double itemCount = item.quantity;
        final Enumeration e2 = item.subItems.keys();
        while (e2.hasMoreElements()) {
          final BillItem subItem = (BillItem) item.subItems.get(e2.nextElement());
          if (subItem.freeSelected) {
            itemCount += ReceiptPrinter.roundToConfiguredPlaces(subItem.unitPrice);
          }
        }
        count += itemCount;
      }
    }
    return count;
  }

  public double getQuantityByCode(final String code) {
    // Sums the rounded unitPrice of selected BillItem lines whose getUnit equals code. getAllLines
    // includes children of unselected items, so those children still count here if they are
    // themselves selected.
    double itemQuantity = 0;
    final ArrayList lines = this.getAllLines();
    for (int i = 0; i < lines.size(); i++) {
      final FreeSelectable freeSelectable = (FreeSelectable) lines.get(i);
      if (freeSelectable instanceof BillItem) {
        final BillItem item = (BillItem) freeSelectable;
        if (item.isFreeSelected() && item.getUnit().equals(code)) {
          itemQuantity += ReceiptPrinter.roundToConfiguredPlaces(item.unitPrice);
        }
      }
    }
    return itemQuantity;
  }

  public double getTotalTax() {
    double count = 0;
    final Enumeration e = this.items.keys();
    while (e.hasMoreElements()) {
      final SaleItem item = (SaleItem) this.items.get(e.nextElement());
      // Calling getTax here creates the tax object if missing; only selected items with it enabled
      // contribute, and the sum is rounded once at the end.
      if (item.isFreeSelected() && item.getTax().isEnabled()) {
        count += item.getTax().getDiscountAmount();
      }
    }
    return ReceiptPrinter.roundToConfiguredPlaces(count);
  }

  public double getTotalDiscount() {
    double count = 0;
    final Enumeration e = this.items.keys();
    while (e.hasMoreElements()) {
      final SaleItem item = (SaleItem) this.items.get(e.nextElement());
      if (item.isFreeSelected() && item.getDiscount().isEnabled()) {
        // Mirrors getTotalTax for the discount object, summing getTaxAmount of selected items
        // whose discount is enabled.
        count += item.getDiscount().getTaxAmount();
      }
    }
    return ReceiptPrinter.roundToConfiguredPlaces(count);
  }

  /**
   * Counts selected items not marked credit; getCreditItemsTotal counts the rest, so the two add
   * up to getItemsTotal apart from rounding.
   */
  public double getCashItemsTotal() {
    double count = 0;
    final Enumeration e = this.items.keys();
    while (e.hasMoreElements()) {
      final SaleItem item = (SaleItem) this.items.get(e.nextElement());
      if (item.isFreeSelected() && !item.isCredit()) {
        count += item.getAmount();
      }
    }
    return ReceiptPrinter.roundToConfiguredPlaces(count);
  }

  public double getCreditItemsTotal() {
    double count = 0;
    final Enumeration e = this.items.keys();
    while (e.hasMoreElements()) {
      final SaleItem item = (SaleItem) this.items.get(e.nextElement());
      if (item.isFreeSelected() && item.isCredit()) {
        count += item.getAmount();
      }
    }
    return ReceiptPrinter.roundToConfiguredPlaces(count);
  }

  public double getItemsTotal() {
    double count = 0;
    final Enumeration e = this.items.keys();
    while (e.hasMoreElements()) {
      final SaleItem item = (SaleItem) this.items.get(e.nextElement());
      if (item.isFreeSelected()) {
        count += item.getAmount();
      }
    }
    return ReceiptPrinter.roundToConfiguredPlaces(count);
  }

  public double getBalance() {
    // Can go negative when more is received than is owed; for example, 106.5 owed and 110 received
    // give -3.5.
    return ReceiptPrinter.roundToConfiguredPlaces(this.getGrandTotal() - ReceiptPrinter.roundToConfiguredPlaces(this.amountReceived));
  }

  public SaleItem createItem() {
    // The new line is bound to this bill but is not stored until addItem is called.
    return new SaleItem(this);
  }

  public long addItem(final SaleItem item) {
    // Keyed by createdAt, so adding the same item again replaces it; the returned key works with
    // getItem and findLine.
    this.items.put(item.getCreatedAt(), item);
    return item.getCreatedAt();
  }

  public void updateItem(final SaleItem item) {
    this.items.put(item.getCreatedAt(), item);
  }

  public void clearItems() {
    this.items.clear();
  }

  public SaleItem getItem(final long key) {
    return (SaleItem) this.items.get(key);
  }

  public FreeSelectable findLine(final long id) {
    // Looks among top-level items first, then in each item's children; returns null when the id
    // matches neither.
    FreeSelectable line = (FreeSelectable) this.items.get(id);
    if (null == line) {
      final Enumeration e = this.items.keys();
      while (e.hasMoreElements()) {
        final SaleItem item = (SaleItem) this.items.get(e.nextElement());
        line = (FreeSelectable) item.subItems.get(id);
        if (null != line) {
          break;
        }
      }
    }
    return line;
  }

  public void addLine(final FreeSelectable line) {
    // Any line that is not a SaleItem is cast to BillItem and replaces the child with the same
    // createdTime in whichever item holds it, and that item is then stored again. A BillItem not
    // already present is not added anywhere.
    if (!(line instanceof SaleItem)) {
      final Enumeration e = this.items.keys();
      while (e.hasMoreElements()) {
        final SaleItem item = (SaleItem) this.items.get(e.nextElement());
        if (item.subItems.containsKey(((BillItem) line).getCreatedTime())) {
          item.updateSubItem((BillItem) line);
          this.updateItem(item);
          break;
        }
      }
    } else {
      this.updateItem((SaleItem) line);
    }
  }

  public ArrayList getItems() {
    // Returned in the table's own order, unlike getAllLines, which sorts by key.
    final ArrayList itemList = new ArrayList();
    final Enumeration e = this.items.keys();
    while (e.hasMoreElements()) {
      itemList.add((SaleItem) this.items.get(e.nextElement()));
    }
    return itemList;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public ArrayList getAllLines() {
    // Flattens the items in ascending creation-time order, each followed by its sorted children,
    // whether or not they are selected; for example, item A, then a1 and a2, then item B.
    final ArrayList itemList = new ArrayList();
    final List keys = Collections.list(this.items.keys());
    Collections.sort(keys);
    final Iterator i = keys.iterator();
    while (i.hasNext()) {
      final SaleItem item = (SaleItem) this.items.get(i.next());
      itemList.add(item);
      itemList.addAll(item.getSubItems());
    }
    return itemList;
  }

  public BillAddresses getCustomer() {
    // Created on first call; validateBill reads the field directly, so a bill whose customer was
    // never fetched fails validation.
    if (null == this.customer) {
      this.customer = new BillAddresses(this);
    }
    return this.customer;
  }

  /**
   * Returns the first SaleItem, in table order, whose getCode equals itemCode and whose getUnit
   * equals taxCode, or null if none match.
   */
  public SaleItem findItem(final String itemCode, final String taxCode) {
    final ArrayList itemsList = new ArrayList();
    final Enumeration e = this.items.keys();
    while (e.hasMoreElements()) {
      final SaleItem item = (SaleItem) this.items.get(e.nextElement());
      if (item.getCode().equals(itemCode) && item.getUnit().equals(taxCode)) {
        return item;
      }
    }
    return null;
  }

}
