// IDE stand-in, with no extensions.
package com.intellij.execution;
import com.intellij.execution.configurations.RunConfiguration;
public class JavaRunConfigurationExtensionManager {
  public static JavaRunConfigurationExtensionManager getInstance() { return new JavaRunConfigurationExtensionManager(); }
  /**
   * Validates nothing here, while the IDE runs every registered extension.
   */
  public void validateConfiguration(RunConfiguration config, boolean isExecution) throws Exception {}
  public void appendEditors(RunConfiguration config, com.intellij.openapi.options.SettingsEditorGroup<?> group) {}
}
