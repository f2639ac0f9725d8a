/*
 * Holds a phone number, an address and a contact name as three independent strings. Setters store
 * them unchanged, and a new instance has all three null.
 */
package com.veldevia.db.items;

public final class ContactInfo {
    private String phone;
    private String address;
    private String contactName;

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getContactName() {
        return this.contactName;
    }

    public final void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
