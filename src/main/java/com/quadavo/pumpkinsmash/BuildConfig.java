package com.quadavo.pumpkinsmash;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
