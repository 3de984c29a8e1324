// IDE stand-in.
package com.intellij.execution.configurations;
/**
 * Extends Exception directly, whereas the IDE class extends ConfigurationException.
 */
public class RuntimeConfigurationException extends Exception {
  public RuntimeConfigurationException(String message) { super(message); }
}
