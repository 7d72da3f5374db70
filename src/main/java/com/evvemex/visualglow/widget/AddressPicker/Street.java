package com.evvemex.visualglow.widget.AddressPicker;

/**
 * A 街道 chosen in the address picker: its region code and name.
 */
public class Street {
    public int code;
    public String name;
}
