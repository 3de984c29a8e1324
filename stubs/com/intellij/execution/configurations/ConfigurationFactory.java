// IDE stand-in.
package com.intellij.execution.configurations;
public abstract class ConfigurationFactory {
  public abstract RunConfiguration createTemplateConfiguration(com.intellij.openapi.project.Project project);
}
