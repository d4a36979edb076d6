package com.norritec.base.support.cobol.host.command;

/**
 * Describes remote commands in logs: the command's class name, with a detail when there is one.
 */
final class CommandDescriptionHelper {

  private CommandDescriptionHelper() {
  }

  static String toString(Object command, String detail) {
    String name = command.getClass().getSimpleName();
    return detail == null ? name : name + "(" + detail + ")";
  }
}
