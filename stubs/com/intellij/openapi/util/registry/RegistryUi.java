// IDE stand-in.
package com.intellij.openapi.util.registry;
public class RegistryUi {
  /**
   * Does nothing here; the IDE opens its registry dialog.
   */
  public void show() {}
}
