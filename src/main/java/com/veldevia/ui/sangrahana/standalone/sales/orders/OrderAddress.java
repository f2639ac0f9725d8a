/*
 * Stores one postal address of an order customer and joins its non-empty parts into a multi-line
 * display string.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

public final class OrderAddress {
    final OrderCustomer customer;

    public OrderAddress(OrderCustomer parent) {
        customer = parent;
    }

    /**
     * Every field starts as null and is tested with equals, so all six must be set to a string
     * first; an empty string drops that part. Example: only city "A", state "B" and postal code
     * "1" set give "A,B\n1".
     */
    public final String toFormattedString() {
        StringBuilder builder = new StringBuilder();
        if (!addressLine1.equals("")) {
            builder.append(addressLine1);
            builder.append("\n");
        }
        if (!addressLine2.equals("")) {
            builder.append(addressLine2);
            builder.append("\n");
        }
        if (!city.equals("")) {
            builder.append(city);
            builder.append(",");
        }
        if (!state.equals("")) {
            builder.append(state);
            builder.append("\n");
        }
        if (!country.equals("")) {
            builder.append(country);
            builder.append(",");
        }
        if (!postalCode.equals("")) {
            builder.append(postalCode);
        }

        return builder.toString();
    }

    String addressLine1;
    String addressLine2;
    String city;
    String state;
    String country;
    String postalCode;
}
