// IDE stand-in.
package com.intellij.diagnostic.logging;
/**
 * Empty here, unlike the IDE panel, which builds an editor form.
 */
public class LogConfigurationPanel<T> extends com.intellij.openapi.options.SettingsEditor<T> {}
