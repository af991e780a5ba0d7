/*
 * Holds a single plurals ID, type 0x0d, which code reads through Resources.getQuantityString with
 * a count.
 */
package com.orange.rich;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0d0000;
}
