package com.norritec.base.support.cobol;

import com.norritec.base.support.changehandlers.CobolExtensionChangeHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers, by entity, the COBOL user exit program of the entity's maintenance program (an empty
 * name when it has none), read from the table and program component metadata. The cache is
 * cleared when that metadata changes.
 */
public final class UserExitInformation {

  private static final Map<String, String> EXIT_PROGRAM_BY_ENTITY = new ConcurrentHashMap<String, String>();

  private UserExitInformation() {
  }

  /**
   * Returns the user exit program of the entity, or an empty string when it has none.
   */
  public static String getUserExitProgramName(String entityName) {
    String programName = EXIT_PROGRAM_BY_ENTITY.get(entityName);
    if (programName == null) {
      programName = CobolExtensionChangeHandler.getExitProgramName(entityName);
      EXIT_PROGRAM_BY_ENTITY.put(entityName, programName);
    }
    return programName;
  }

  public static void clearCache() {
    EXIT_PROGRAM_BY_ENTITY.clear();
  }
}
