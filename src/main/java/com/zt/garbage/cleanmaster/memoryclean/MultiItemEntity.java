package com.zt.garbage.cleanmaster.memoryclean;

/**
 * Marks a row of the storage scan list.
 */
public interface MultiItemEntity {
}
