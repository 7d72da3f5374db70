package com.evvemex.visualglow.widget.AddressPicker;

/**
 * A 区县 chosen in the address picker: its region code and name.
 */
public class County {
    public int code;
    public String name;
}
