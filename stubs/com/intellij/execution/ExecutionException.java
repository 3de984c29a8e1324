// IDE stand-in.
package com.intellij.execution;
public class ExecutionException extends Exception {
  /**
   * Only constructor here; the IDE class also accepts a message or cause alone.
   */
  public ExecutionException(String message, Throwable cause) { super(message, cause); }
}
