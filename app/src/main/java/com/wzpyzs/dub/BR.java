package com.wzpyzs.dub;

/**
 * Variable ids of the app's bindings, as the mapper's InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int listener = 2;

  public static final int listener_title = 3;

  public static final int model = 4;

  public static final int mpdel = 5;

  public static final int str = 6;

  public static final int view = 7;
}
