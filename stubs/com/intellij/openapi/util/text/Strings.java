// IDE stand-in.
package com.intellij.openapi.util.text;
public final class Strings {
  public static String notNullize(String s) { return s == null ? "" : s; }
}
