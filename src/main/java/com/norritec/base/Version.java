package com.norritec.base;

/**
 * Utility class returns the current application build identifier
 */
public final class Version {

  private static final String VERSION = "[FNH] 4.3.0.5.0.001";

  /**
   * Private constructor, so the class is used only through its static version accessor.
   */
  private Version() {
  }

  /**
   * Gets the current version identifier of the application.
   * 
   * @return The current version identifier of the application.
   */
  public static String getVersion() {
    return VERSION;
  }
}
