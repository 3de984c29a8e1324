// IDE stand-in.
package com.intellij.execution.configurations;
public class RuntimeConfigurationWarning extends RuntimeConfigurationException {
  /**
   * Drops quickFix, which the IDE class keeps.
   */
  public RuntimeConfigurationWarning(String message, Runnable quickFix) { super(message); }
}
