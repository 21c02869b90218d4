package com.renvalio.compare;

/** The module's data-binding variable ids; viewModel stands under its shrunk name T. */
public class BR {
  public static final int _all = 0;

  public static final int T = 1;

  public static final int clickListener = 2;

  public static final int theme = 3;

  public static final int model = 4;
}
