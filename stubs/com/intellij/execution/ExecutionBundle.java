// IDE stand-in.
package com.intellij.execution;
public final class ExecutionBundle {
  /**
   * Returns the key itself in this stub, unlike the IDE, which looks up localized text.
   */
  public static String message(String key) { return key; }
}
