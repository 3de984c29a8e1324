/*
 * Creates JRuby Cucumber run configurations: each call builds a new template configuration for the
 * given project, named "JRuby Cucumber" and linked back to this factory.
 */
package org.jetbrains.plugins.ruby.cucumber.java.run;

import com.intellij.execution.configurations.ConfigurationFactory;
import com.intellij.execution.configurations.RunConfiguration;
import com.intellij.openapi.project.Project;

public final class JRubyCucumberConfigurationFactory extends ConfigurationFactory {
  @Override
  public RunConfiguration createTemplateConfiguration(Project project) {
    return new JRubyCucumberRunConfiguration("JRuby Cucumber", project, this);
  }
}
