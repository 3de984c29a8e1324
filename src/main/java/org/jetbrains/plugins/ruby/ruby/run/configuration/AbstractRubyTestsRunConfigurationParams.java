/*
 * Common Ruby test run settings: working directory, folder-or-script mode, tests folder, script
 * path and file mask.
 */
package org.jetbrains.plugins.ruby.ruby.run.configuration;

public interface AbstractRubyTestsRunConfigurationParams {
  enum TestType { ALL_IN_FOLDER, TEST_SCRIPT }

  String getWorkingDirectory();
  TestType getTestType();
  void setTestType(TestType testType);
  String getTestsFolderPath();
  void setTestsFolderPath(String path);
  String getTestScriptPath();
  void setTestScriptPath(String path);
  void setTestFileMask(String testFileMask);
}
