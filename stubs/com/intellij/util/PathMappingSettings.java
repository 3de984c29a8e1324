// IDE stand-in, keeping no mappings.
package com.intellij.util;
public class PathMappingSettings {
  public static void writeExternal(org.jdom.Element element, PathMappingSettings settings) {}
  /**
   * Always null here, whatever the element holds.
   */
  public static PathMappingSettings readExternal(org.jdom.Element element) { return null; }
}
