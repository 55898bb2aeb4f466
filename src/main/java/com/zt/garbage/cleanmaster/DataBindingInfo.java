/*
 * Defines an empty class with only a no-argument constructor and no state.
 */
package com.zt.garbage.cleanmaster;

public class DataBindingInfo {
  public DataBindingInfo() {

  }
}
