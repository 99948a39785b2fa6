/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package rro.br.com.babinhapro;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.br.se.rod.appbabinha.permission.C2D_MESSAGE";
  }
}
