package com.evvemex.visualglow.widget.AddressPicker;

/**
 * A 省 chosen in the address picker: its region code and name.
 */
public class Province {
    public int code;
    public String name;
}
