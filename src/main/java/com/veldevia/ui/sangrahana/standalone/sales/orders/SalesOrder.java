/*
 * Holds the single current sales order: sale lines keyed by item id, the customer, the payment
 * type and the received amount, and derives each total from the active lines on demand.
 * getInstance creates the order on first use, and reset drops it so that the next call starts a
 * new one. Totals are built from SaleItem line totals, free-item quantities and the order-level
 * discount, tax and additional charge fields. validateOrder checks the whole order against these
 * totals, and many sums are rounded through ReceiptPrinter along the way.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public final class SalesOrder {

    /**
     * Every caller gets the same object until reset is called.
     */
    public static SalesOrder getInstance() {
        if (instance == null)
            instance = new SalesOrder();
        return instance;
    }

    /**
     * Anyone still holding the old order keeps a usable object, but getInstance returns a new
     * empty one.
     */
    public static void reset() {
        instance = null;
    }

    public final boolean isAllowWithoutCustomer() {
        return allowWithoutCustomer;
    }

    public final void setAllowWithoutCustomer(boolean flag) {
        allowWithoutCustomer = flag;
    }

    public final long getOrderId() {
        return orderId;
    }

    public final void setOrderId(long orderid) {
        orderId = orderid;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setPaymentType(String string) {
        this.paymentType = string;
    }

    /**
     * Reads the order-level discount field, which is separate from the per-line discounts that
     * getTotalLineDiscount sums.
     */
    public final double getTotalDiscount() {
        return ReceiptPrinter.roundToConfiguredPlaces(totalDiscount);

    }

    /**
     * Unlike the other amount getters, this one returns the value unrounded.
     */
    public final double getAdditionalCharge() {
        return additionalCharge;
    }

    public final double getAmountReceived() {
        return ReceiptPrinter.roundToConfiguredPlaces(amountReceived);
    }

    public final String getReferenceNumber() {
        return referenceNumber;
    }

    /**
     * The order-level discount and tax are applied on top of getSubtotal, which already contains
     * each active line's own discount and tax. Example: subtotal 99, discount 4, tax 0 and charge
     * 5 give 100.
     */
    public final double getGrandTotal() {
        return ReceiptPrinter
                .roundToConfiguredPlaces(
                        getSubtotal()
                                - ReceiptPrinter.roundToConfiguredPlaces(totalDiscount)
                                + ReceiptPrinter.roundToConfiguredPlaces(totalTax) + additionalCharge);
    }

    /**
     * Cash gives the grand total. Credit gives only the part above the credit total, for example
     * grand total 100 and credit total 30 give 70, or 0 when the credit covers everything. Any
     * other type gives 0.
     */
    public final double getCashAmount() {
        double d = 0.0D;
        if (paymentType.equals("Cash"))
            d = getGrandTotal();
        else if (paymentType.equals("Credit")
                && getGrandTotal() - getCreditTotal() > 0.0D)
            d = getGrandTotal() - getCreditTotal();
        return d;
    }

    /**
     * Checks run in order and the first failure ends validation. Only the customer check throws
     * OrderException; the others throw plain Exception, which the catch passes on unchanged
     * despite the throws clause, so a caller that catches only OrderException does not see them.
     */
    public final void validateOrder() throws OrderException {
        try {
            if (customer == null || customer.customerCode == null
                    || customer.customerName == null)
                throw new OrderException(this,
                        "Can not Order.Please set the customer to order.");
            if ("-1".equals(customer.customerCode) && !allowWithoutCustomer)
                throw new Exception(
                        "Can not Order.Please set the customer to order.");
            // getItemCount counts only active lines, so an order whose lines are all inactive
            // fails here.
            if (getItemCount() == 0)
                throw new Exception("Can not Order.There are no items.");
            ArrayList lines = getFlattenedLines();
            for (int i = 0; i < lines.size(); i++) {
                OrderLine orderline = (OrderLine) lines.get(i);
                // Inactive lines and free items are not checked; a quantity that rounds to zero
                // counts as zero.
                if ((orderline instanceof SaleItem) && ((SaleItem) orderline).isActive()
                        && ReceiptPrinter
                        .roundToConfiguredPlaces(((SaleItem) orderline).quantity) == 0.0D)
                    throw new Exception(
                            "Can not Order.Line Itme(s) with zero quantity present.");
            }

            Enumeration enumeration = lineItems.keys();
            do {
                if (!enumeration.hasMoreElements())
                    break;
                SaleItem saleitem = (SaleItem) lineItems.get(enumeration
                        .nextElement());
                // A credited free item under an inactive sale line blocks the order.
                if (!saleitem.isActive()) {
                    Enumeration enumeration1 = saleitem.freeItems.keys();
                    do {
                        if (!enumeration1.hasMoreElements())
                            break;
                        if (((OrderLineItem) saleitem.freeItems.get(enumeration1
                                .nextElement())).isCredited)
                            throw new Exception(
                                    "Can not Order.Free Items can not be sold wihout sale item.");
                    } while (true);
                }
            } while (true);
            if (ReceiptPrinter
                    .roundToConfiguredPlaces(amountReceived) > getGrandTotal())
                throw new Exception(
                        "Can not receive amount more than the grand total.");
            // A cash bill must be paid exactly: a grand total of 100 needs exactly 100 received.
            if (paymentType.equals("Cash")
                    && ReceiptPrinter
                    .roundToConfiguredPlaces(amountReceived) != getGrandTotal())
                throw new Exception("Can not receive partial amout for cash bills.");
            // A credit bill must cover at least the non-credit part: a grand total of 250 with a
            // credit total of 200 needs at least 50 received.
            if (paymentType.equals("Credit")
                    && ReceiptPrinter.roundToConfiguredPlaces(amountReceived) < getGrandTotal()
                    - getCreditTotal())
                throw new Exception(
                        "You must receive atlest the amout of cash order items.");
        } catch (Throwable throwable) {
            // Catches every throwable, including the OrderException above, and throws the same
            // object again without wrapping it.
            throw rethrowUnchecked(throwable);
        }
    }

    public final void setAmountReceived(double d) {
        amountReceived = ReceiptPrinter.roundToConfiguredPlaces(d);
    }

    /**
     * Only active sale lines contribute; inactive lines and their free items add nothing to the
     * count.
     */
    public final int getItemCount() {
        Enumeration enumeration = lineItems.keys();
        int i = 0;
        do {
            if (!enumeration.hasMoreElements())
                break;
            SaleItem saleitem = (SaleItem) lineItems.get(enumeration
                    .nextElement());
            if (saleitem.isActive()) {
                Enumeration enumeration1 = saleitem.freeItems.keys();
                int j = 1;
                do {
                    if (!enumeration1.hasMoreElements())
                        break;
                    if (((OrderLineItem) saleitem.freeItems.get(enumeration1
                            .nextElement())).isCredited)
                        j = saleitem.freeItems.size() + j;
                } while (true);
                i += j;
            }
        } while (true);
        return i;
    }

    /**
     * Adds each active line's quantity, unrounded, to the rounded quantities of its credited free
     * items; the sum itself is not rounded. Example: quantity 2 and one credited free item of 1
     * give 3.
     */
    public final double getGrossItemTotal() {
        Enumeration enumeration = lineItems.keys();
        double d = 0.0D;
        do {
            if (!enumeration.hasMoreElements())
                break;
            SaleItem saleitem = (SaleItem) lineItems.get(enumeration
                    .nextElement());
            if (saleitem.isActive()) {
                double d1 = saleitem.quantity;
                Enumeration enumeration1 = saleitem.freeItems.keys();
                do {
                    if (!enumeration1.hasMoreElements())
                        break;
                    OrderLineItem orderlineitem = (OrderLineItem) saleitem.freeItems
                            .get(enumeration1.nextElement());

                    if (orderlineitem.isCredited)
                        d1 += ReceiptPrinter
                                .roundToConfiguredPlaces(orderlineitem.quantity);
                } while (true);
                d += d1;
            }
        } while (true);
        return d;
    }

    /**
     * getTax() creates a tax object for any active line that lacks one.
     */
    public final double getTotalTax() {
        Enumeration enumeration = lineItems.keys();
        double d = 0.0D;
        do {
            if (!enumeration.hasMoreElements())
                break;
            SaleItem saleitem = (SaleItem) lineItems.get(enumeration
                    .nextElement());
            if (saleitem.isActive() && saleitem.getTax().isTaxEnabled())
                d += saleitem.getTax().getTaxAmount();
        } while (true);
        return ReceiptPrinter.roundToConfiguredPlaces(d);
    }

    /**
     * getDiscount() creates a discount object for any active line that lacks one.
     */
    public final double getTotalLineDiscount() {
        Enumeration enumeration = lineItems.keys();
        double d = 0.0D;
        do {
            if (!enumeration.hasMoreElements())
                break;
            SaleItem saleitem = (SaleItem) lineItems.get(enumeration
                    .nextElement());
            if (saleitem.isActive() && saleitem.getDiscount().isEnabled())
                d += saleitem.getDiscount().getDiscountAmount();
        } while (true);
        return ReceiptPrinter.roundToConfiguredPlaces(d);
    }

    /**
     * Calls getLineTotal for each active line, which needs that line's discount and tax to exist
     * already.
     */
    public final double getSubtotal() {
        Enumeration enumeration = lineItems.keys();
        double d = 0.0D;
        do {
            if (!enumeration.hasMoreElements())
                break;
            SaleItem saleitem = (SaleItem) lineItems.get(enumeration
                    .nextElement());
            if (saleitem.isActive())
                d += saleitem.getLineTotal();
        } while (true);
        return ReceiptPrinter.roundToConfiguredPlaces(d);
    }

    /**
     * Example: grand total 100 and 60 received give 40; receiving more than the total is rejected
     * by validateOrder, not here.
     */
    public final double getBalanceDue() {
        return ReceiptPrinter
                .roundToConfiguredPlaces(
                        getGrandTotal()
                                - ReceiptPrinter.roundToConfiguredPlaces(amountReceived));
    }

    /**
     * The item is linked to this order but is not part of its lines until addItem or putItem
     * stores it.
     */
    public final SaleItem createItem() {
        SaleItem orderitem = new SaleItem(this);
        return orderitem;
    }

    /**
     * Uses the same key as putItem, so an existing line with this id is replaced.
     */
    public final long addItem(SaleItem orderitem) {
        lineItems.put(Long.valueOf(orderitem.getItemId()), orderitem);
        return orderitem.getItemId();
    }

    public final void putItem(SaleItem orderitem) {
        lineItems.put(Long.valueOf(orderitem.getItemId()), orderitem);
    }

    public final void clearItems() {
        lineItems.clear();
    }

    public final SaleItem getItem(long l) {
        return (SaleItem) lineItems.get(Long.valueOf(l));
    }

    /**
     * Looks for a sale line first, then for a free item under the same key in each sale line;
     * returns null when nothing matches.
     */
    public final OrderLine findLine(long l) {
        OrderLine orderline = (OrderLine) lineItems.get(Long.valueOf(l));
        if (orderline != null)
            return orderline;
        Enumeration enumeration = lineItems.keys();
        do {
            if (!enumeration.hasMoreElements())
                break;
            orderline = (OrderLine) ((SaleItem) lineItems.get(enumeration
                    .nextElement())).freeItems.get(Long.valueOf(l));
            if (orderline != null)
                break;
        } while (true);
        return orderline;
    }

    /**
     * A line that is not a SaleItem must be an OrderLineItem whose creation time is already a key
     * under some sale line; it replaces that entry, and when no sale line holds the key nothing is
     * stored.
     */
    public final void addOrderLine(OrderLine orderline) {
        if (!(orderline instanceof SaleItem)) {
            Enumeration enumeration = lineItems.keys();
            do {
                if (!enumeration.hasMoreElements())
                    break;
                SaleItem orderitem = (SaleItem) lineItems.get(enumeration
                        .nextElement());
                if (orderitem.freeItems
                        .containsKey(Long
                                .valueOf(((OrderLineItem) orderline).getCreatedAt()))) {
                    orderitem.addFreeItem((OrderLineItem) orderline);
                    putItem(orderitem);
                    break;
                }
            } while (true);
        } else {
            putItem((SaleItem) orderline);
        }
    }

    /**
     * Returns sale lines only, in Hashtable order, which is unspecified; getFlattenedLines gives a
     * sorted order.
     */
    public final ArrayList getItems() {
        ArrayList <SaleItem> arraylist = new ArrayList<SaleItem>();
        for (Enumeration enumeration = lineItems.keys(); enumeration
                .hasMoreElements(); arraylist.add((SaleItem) lineItems
                .get(enumeration.nextElement())))
            ;
        return arraylist;
    }

    /**
     * Sale lines come in ascending id order, each followed by its free items sorted by key;
     * inactive lines are included.
     */
    public final ArrayList getFlattenedLines() {
        ArrayList arraylist = new ArrayList();
        List keys = Collections.list(lineItems.keys());
        Collections.sort(keys);
        Iterator iterator = keys.iterator();
        do {
            if (!iterator.hasNext())
                break;
            Object obj = iterator.next();
            SaleItem saleitem = (SaleItem) lineItems.get(obj);
            arraylist.add(saleitem);
            arraylist.addAll(saleitem.getFreeItems());
        } while (true);
        return arraylist;
    }

    public final OrderCustomer getCustomer() {
        if (customer == null)
            customer = new OrderCustomer(this);
        return customer;
    }

    /**
     * Adds the additional charge to the sum of active credit lines, so that charge always counts
     * toward the credit amount.
     */
    private double getCreditTotal() {
        Enumeration enumeration = lineItems.keys();
        double d = 0.0D;
        do {
            if (!enumeration.hasMoreElements())
                break;
            SaleItem saleitem = (SaleItem) lineItems.get(enumeration
                    .nextElement());
            if (saleitem.isActive() && saleitem.isCredit())
                d += saleitem.getLineTotal();
        } while (true);
        d += additionalCharge;
        return ReceiptPrinter.roundToConfiguredPlaces(d);
    }

    /**
     * Sums the rounded quantities of active free-item lines whose unit equals s; sale lines are
     * skipped.
     */
    public final double getTotalByCode(String s) {
        double d = 0.0D;
        ArrayList arraylist = getFlattenedLines();
        for (int i = 0; i < arraylist.size(); i++)
            if (arraylist.get(i) instanceof OrderLineItem
                    && ((OrderLineItem) arraylist.get(i)).isActive()
                    && ((OrderLineItem) arraylist.get(i)).getUnit().equals(s))
                d += ReceiptPrinter
                        .roundToConfiguredPlaces(((OrderLineItem) arraylist
                                .get(i)).quantity);

        return d;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and the
        // compiler does not require callers to declare it.
        throw (T) thrown;
    }

    private static SalesOrder instance;

    /**
     * Keys are Long item ids; getFlattenedLines sorts them.
     */
    private Hashtable lineItems;
    private long orderId;
    private long createdAt;
    /**
     * validateOrder and getCashAmount test only for "Cash" and "Credit"; any other value gives no
     * cash amount and skips both payment checks.
     */
    private String paymentType;
    private double totalTax;
    private double totalDiscount;
    private double amountReceived;
    private double additionalCharge;
    private OrderCustomer customer;
    private String referenceNumber;
    private boolean allowWithoutCustomer;
    private String remarks;

    private SalesOrder() {
        this.remarks = "";
        this.lineItems = new Hashtable();
    }
}
