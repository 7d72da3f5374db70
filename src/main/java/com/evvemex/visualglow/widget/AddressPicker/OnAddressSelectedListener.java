package com.evvemex.visualglow.widget.AddressPicker;

/**
 * The address picked: the levels below the last one chosen are null.
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
