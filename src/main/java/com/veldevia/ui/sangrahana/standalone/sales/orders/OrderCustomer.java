/*
 * Groups the customer details of a sales order and creates its billing and shipping addresses on
 * first request, so later calls return the same address objects.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

public final class OrderCustomer {
    final SalesOrder order;


    /**
     * validateOrder treats a null code or name as no customer, and accepts the code "-1" only when
     * the order allows ordering without a customer.
     */
    String customerCode;
    String customerName;
    String phone;
    String email;
    String description;
    String extra;
    OrderAddress billingAddress;
    OrderAddress shippingAddress;

    public OrderCustomer(SalesOrder salesOrder) {
        this.order = salesOrder;
    }

    public final OrderAddress getBillingAddress() {
        if (billingAddress == null)
            billingAddress = new OrderAddress(this);
        return billingAddress;
    }

    public final OrderAddress getShippingAddress() {
        if (shippingAddress == null)
            shippingAddress = new OrderAddress(this);
        return shippingAddress;
    }
}
