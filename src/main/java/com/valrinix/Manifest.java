/*
 * Exposes one app-specific permission name as a string constant.
 */
package com.valrinix;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.valrinix.permission.C2D_MESSAGE";
  }
}
