package com.evvemex.visualglow.widget.AddressPicker;

/**
 * A 市 chosen in the address picker: its region code and name.
 */
public class City {
    public int code;
    public String name;
}
