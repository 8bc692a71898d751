/*
 * Two consecutive menu identifiers, 0x7f0d0000 and 0x7f0d0001, held in a non-instantiable final
 * class.
 */
package com.garraro.dressingtips;

public final class R$menu {
  public static final int example_menu = 0x7f0d0000;

  public static final int example_menu2 = 0x7f0d0001;

  private R$menu() {}
}
