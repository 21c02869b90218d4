package com.ralnotec.billpayment.model;

/** A contact picked from the phone book: its name and number. */
public class ContactData {
    public String name;
    public String number;

    public ContactData(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
