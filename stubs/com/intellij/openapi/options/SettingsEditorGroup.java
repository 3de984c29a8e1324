// IDE stand-in.
package com.intellij.openapi.options;
public class SettingsEditorGroup<T> extends SettingsEditor<T> {
  /**
   * Drops the editor, which the IDE keeps.
   */
  public void addEditor(String name, SettingsEditor<T> editor) {}
}
