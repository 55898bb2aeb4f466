package com.zt.garbage.cleanmaster;

/**
 * Ids of the bindable properties: _all for a whole-object change, data for the one variable that
 * every bound layout declares.
 */
public class BR {
    /**
     * Fixed ids matched by setVariable and property-change notices; 0 means every property.
     */
    public static final int _all = 0;

    public static final int data = 1;
}
