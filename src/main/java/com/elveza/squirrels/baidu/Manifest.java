/*
 * Holds this package's declared permission name as a constant string.
 */
package com.elveza.squirrels.baidu;

public final class Manifest {
  public static final class permission {
    public static final String baidu = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.elveza.squirrels.baidu";
  }
}
