/*
 * Settings editor type for JRuby Cucumber configurations; its constructor stores neither the
 * project nor the configuration.
 */
package org.jetbrains.plugins.ruby.cucumber.java.run;

import com.intellij.openapi.options.SettingsEditor;
import com.intellij.openapi.project.Project;

/** Not written yet. */
final class JRubyCucumberRunConfigurationEditor extends SettingsEditor<JRubyCucumberRunConfiguration> {
  JRubyCucumberRunConfigurationEditor(Project project, JRubyCucumberRunConfiguration config) {}
}
