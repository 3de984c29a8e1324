// IDE stand-in.
package com.intellij.openapi.util.registry;
public final class Registry {
  /**
   * Reads a JVM system property, false when unset, not the IDE registry.
   */
  public static boolean is(String key) { return Boolean.getBoolean(key); }
}
