/*
 * Validates configuration paths, throwing RuntimeConfigurationError with a localized message whose
 * key is a prefix plus ".not.specified" or ".not.found".
 */
package org.jetbrains.plugins.ruby.ruby.run.configuration;

import com.intellij.execution.configurations.RuntimeConfigurationError;

import java.nio.file.Files;
import java.nio.file.Path;

import org.jetbrains.plugins.ruby.RBundle;

public final class RunConfigurationUtil {
  public static void inspectWorkingDirectory(boolean mayBeEmpty, AbstractRubyTestsRunConfigurationParams params)
      throws RuntimeConfigurationError {
    // If mayBeEmpty is true, an empty working directory passes. Otherwise it must name an existing
    // folder, resolved through the empty base path, which is the process's current directory.
    if (!mayBeEmpty || !params.getWorkingDirectory().isEmpty()) {
      inspectPath(Path.of(""), params.getWorkingDirectory(), true, "working.directory");
    }
  }

  public static void inspectPath(Path base, String path, boolean folder, String key) throws RuntimeConfigurationError {
    // Emptiness is reported before existence, so key "feature.file" with "" gives the message for
    // "feature.file.not.specified".
    if (path.isEmpty()) {
      throw new RuntimeConfigurationError(RBundle.message(key + ".not.specified"));
    }
    // A relative path is resolved against base, and an absolute one replaces it. Folder mode needs
    // a directory, and file mode a regular file; the path itself fills the message placeholder.
    if (folder ? !Files.isDirectory(base.resolve(path)) : !Files.isRegularFile(base.resolve(path))) {
      throw new RuntimeConfigurationError(RBundle.message(key + ".not.found", path));
    }
  }
}
