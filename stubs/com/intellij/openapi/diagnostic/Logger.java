// IDE stand-in.
package com.intellij.openapi.diagnostic;
public class Logger {
  public static Logger getInstance(Class<?> c) { return new Logger(); }
  /**
   * Prints to stderr instead of the IDE log.
   */
  public void warn(String message) { System.err.println("WARN: " + message); }
}
