// IDE stand-in.
package com.intellij.openapi.options;
public abstract class SettingsEditor<T> {}
