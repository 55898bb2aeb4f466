package com.zt.garbage.cleanmaster;

/**
 * The phone-clean screen that the home page and the advanced-features hub open: the storage
 * scanner screen under the name its callers use.
 */
public class MyAllStorageScannerActivity extends StoreScannerActivity {
}
