/*
 * Shared helpers for Cucumber configurations: they choose which feature files a script run targets
 * and check that the chosen folder or files exist relative to the working directory.
 */
package org.jetbrains.plugins.ruby.cucumber.run;

import com.intellij.execution.configurations.RuntimeConfigurationError;

import java.nio.file.Path;
import java.util.List;

import org.jetbrains.plugins.ruby.ruby.run.configuration.AbstractRubyTestsRunConfigurationParams.TestType;
import org.jetbrains.plugins.ruby.ruby.run.configuration.RunConfigurationUtil;

public final class BaseCucumberRunConfigurationUtil {
  public static void inspectFeatureFileOrFolderPath(BaseCucumberRunConfiguration config) throws RuntimeConfigurationError {
    final boolean folder = config.getTestType() == TestType.ALL_IN_FOLDER;
    // In folder mode only the tests folder is checked. Otherwise each feature path is checked in
    // order, and the first missing one throws, so for [features/add.feature, no] the error names
    // "no".
    for (String path : folder ? List.of(config.getTestsFolderPath()) : getFeatureFilePaths(config)) {
      RunConfigurationUtil.inspectPath(Path.of(config.getWorkingDirectory()), path, folder, folder ? "feature.folder" : "feature.file");
    }
  }

  public static List<String> getFeatureFilePaths(BaseCucumberRunConfiguration config) {
    // A non-empty list is returned as given; otherwise the result is a one-element list with the
    // script path, so an empty script path reaches inspectPath and is reported as not specified.
    return config.getTestScriptsPaths().isEmpty() ? List.of(config.getTestScriptPath()) : config.getTestScriptsPaths();
  }
}
