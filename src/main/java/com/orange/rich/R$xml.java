/*
 * Holds seven XML resource IDs, with package 0x7f, type 0x11 and entries 0 through 6.
 * Resources.getXml returns a parser over the file that an ID names.
 */
package com.orange.rich;

public final class R$xml {
  public static final int file_paths = 0x7f110000;

  public static final int network_security_config = 0x7f110001;

  public static final int standalone_badge = 0x7f110002;

  public static final int standalone_badge_gravity_bottom_end = 0x7f110003;

  public static final int standalone_badge_gravity_bottom_start = 0x7f110004;

  public static final int standalone_badge_gravity_top_start = 0x7f110005;

  public static final int standalone_badge_offset = 0x7f110006;
}
