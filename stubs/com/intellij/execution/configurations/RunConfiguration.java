// IDE stand-in.
package com.intellij.execution.configurations;
import com.intellij.execution.*;
public interface RunConfiguration {
  RunProfileState getState(Executor executor, com.intellij.execution.runners.ExecutionEnvironment env) throws ExecutionException;
  com.intellij.openapi.options.SettingsEditor<? extends RunConfiguration> getConfigurationEditor();
}
