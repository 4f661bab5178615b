package net.evnetro.coolki.free;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
