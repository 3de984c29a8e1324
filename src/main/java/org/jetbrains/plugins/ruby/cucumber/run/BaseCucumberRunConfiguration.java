/*
 * Declares the settings that a Cucumber run configuration adds to the Ruby test parameters: tag
 * and scenario name filters, raw runner options, a list of feature files, backtrace and verbose
 * switches, an optional custom runner, an alternative SDK, path mappings, a runner gem version, a
 * preload server and a default target runtime. It is a get/set contract only, and the
 * implementations hold the state. BaseCucumberRunConfigurationUtil reads these values to check
 * paths, and the JRuby command line reads them to build cucumber arguments.
 */
package org.jetbrains.plugins.ruby.cucumber.run;

import com.intellij.execution.target.LanguageRuntimeType;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.util.PathMappingSettings;

import java.util.List;

import org.jetbrains.plugins.ruby.rails.preload.PreLoadUtil.PreLoadServer;
import org.jetbrains.plugins.ruby.ruby.run.configuration.AbstractRubyTestsRunConfigurationParams;

public interface BaseCucumberRunConfiguration extends AbstractRubyTestsRunConfigurationParams {
  String getTagsFilters();
  void setTagsFilter(String tagsFilter);
  String getFeatureElementNameFilter();
  void setFeatureElementNameFilter(String nameFilter);
  /**
   * Runner options are kept as one string; the JRuby command line splits it on whitespace into
   * separate arguments.
   */
  String getRunnerOptions();
  void setRunnerOptions(String runnerOptions);
  /**
   * An empty list means the single test script path is used instead, as decided in
   * BaseCucumberRunConfigurationUtil.getFeatureFilePaths.
   */
  List<String> getTestScriptsPaths();
  void setTestScriptsPaths(List<String> paths);
  boolean isBacktraceEnabled();
  void setBacktraceEnabled(boolean enabled);
  boolean isVerboseEnabled();
  void setVerboseEnabled(boolean isEnabled);
  String getCustomCucumberRunnerPath();
  void setCustomCucumberRunnerPath(String runnerPath);
  void setShouldUseCustomCucumberRunner(boolean useCustomRunner);
  boolean shouldUseCustomCucumberRunner();
  Sdk getAlternativeSdk();
  void setAlternativeSdk(Sdk sdk);
  PathMappingSettings getMappingSettings();
  void setMappingSettings(PathMappingSettings mappingSettings);
  String getRunnerGemVersion();
  void setRunnerGemVersion(String gemVersion);
  void setPreloadServer(PreLoadServer server);
  PreLoadServer getPreloadServer();
  LanguageRuntimeType<?> getDefaultLanguageRuntimeType();
  String getDefaultTargetName();
}
