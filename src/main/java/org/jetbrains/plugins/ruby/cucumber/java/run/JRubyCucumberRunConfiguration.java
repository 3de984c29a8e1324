/*
 * Defines a Cucumber run configuration for JRuby modules, built on the Java application
 * configuration. It holds the Cucumber settings (feature folder or script path, test type, file
 * mask, name and tag filters, runner options, script list, backtrace flag, path mappings) and
 * hands itself to JRubyCucumberCmdLineState to launch. Before launching and on settings checks, it
 * requires a module with a JRuby facet and Ruby SDK, then checks the working directory and feature
 * path. Saving writes the base settings, externalizer fields and path mappings, then collapses
 * paths into module macros; loading reads them back with mappings before the externalizer. Several
 * options from the Cucumber interface are fixed values whose setters do nothing.
 */
package org.jetbrains.plugins.ruby.cucumber.java.run;

import com.intellij.diagnostic.logging.LogConfigurationPanel;
import com.intellij.execution.ExecutionBundle;
import com.intellij.execution.ExecutionException;
import com.intellij.execution.Executor;
import com.intellij.execution.JavaRunConfigurationExtensionManager;
import com.intellij.execution.application.ApplicationConfiguration;
import com.intellij.execution.configurations.ConfigurationFactory;
import com.intellij.execution.configurations.JavaRunConfigurationModule;
import com.intellij.execution.configurations.RunConfiguration;
import com.intellij.execution.configurations.RunProfileState;
import com.intellij.execution.configurations.RuntimeConfigurationError;
import com.intellij.execution.configurations.RuntimeConfigurationException;
import com.intellij.execution.configurations.RuntimeConfigurationWarning;
import com.intellij.execution.runners.ExecutionEnvironment;
import com.intellij.execution.target.LanguageRuntimeType;
import com.intellij.openapi.components.PathMacroManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.options.SettingsEditor;
import com.intellij.openapi.options.SettingsEditorGroup;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.util.WriteExternalException;
import com.intellij.openapi.util.registry.Registry;
import com.intellij.openapi.util.registry.RegistryUi;
import com.intellij.openapi.util.text.Strings;
import com.intellij.util.PathMappingSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jdom.Element;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.RBundle;
import org.jetbrains.plugins.ruby.cucumber.run.BaseCucumberRunConfiguration;
import org.jetbrains.plugins.ruby.cucumber.run.BaseCucumberRunConfigurationUtil;
import org.jetbrains.plugins.ruby.java.jruby.facet.JRubyFacet;
import org.jetbrains.plugins.ruby.rails.preload.PreLoadUtil;
import org.jetbrains.plugins.ruby.ruby.RModuleUtil;
import org.jetbrains.plugins.ruby.ruby.run.configuration.AbstractRubyRunConfiguration;
import org.jetbrains.plugins.ruby.ruby.run.configuration.AbstractRubyTestsRunConfigurationParams;
import org.jetbrains.plugins.ruby.ruby.run.configuration.RunConfigurationUtil;

final class JRubyCucumberRunConfiguration extends ApplicationConfiguration
    implements BaseCucumberRunConfiguration {


  private static final Logger LOG = Logger.getInstance(JRubyCucumberRunConfiguration.class);

  /**
   * Text settings start as empty strings, and their setters turn null into "", so the getters
   * return non-null values unless a subclass or the externalizer sets them otherwise.
   */
  private String myTestsFolderPath = "";
  private String myTestScriptPath = "";
  /**
   * The configuration starts in single-script mode until the editor or saved state picks another
   * test type.
   */
  private AbstractRubyTestsRunConfigurationParams.TestType myTestType =
      AbstractRubyTestsRunConfigurationParams.TestType.TEST_SCRIPT;
  private String myTestFileMask = "";

  private String myRunnerArgs = "";
  private String myNamesFilter = "";
  private String myTagsFilter = "";

  @NotNull
  private List<String> myTestScriptsPaths = Collections.emptyList();
  private boolean myBacktraceEnabled = false;

  @NotNull
  private PathMappingSettings myPathMappingSettings = new PathMappingSettings();

  JRubyCucumberRunConfiguration(final String name,
                                @NotNull final Project project,
                                @NotNull final ConfigurationFactory factory) {
    super(name, project, factory);
  }


  /**
   * Converts a null directory from the base class into "", so callers can use the result without a
   * null check.
   */
  @NotNull
  @Override
  public String getWorkingDirectory() {
    return Strings.notNullize(super.getWorkingDirectory());
  }

  @Override
  public void setWorkingDirectory(@Nullable String value) {
    super.setWorkingDirectory(Strings.notNullize(value));
  }

  /**
   * Runs the same checks as the settings dialog plus the Java extension checks, then builds the
   * command-line state from this configuration and the environment.
   */
  @Override
  public RunProfileState getState(@NotNull final Executor executor,
                                  @NotNull final ExecutionEnvironment env) throws ExecutionException {
    try {
      validateConfiguration();
      JavaRunConfigurationExtensionManager.getInstance()
          .validateConfiguration(this, true);
    }
    catch (ExecutionException ee) {
      // Rethrown as is, so it is not wrapped a second time by the generic branch below.
      throw ee;
    } catch (RuntimeConfigurationWarning e) {
      // A warning only gets logged and the launch goes ahead; errors and other failures stop it.
      LOG.warn(e.getMessage());
    } catch (Exception e) {
      // Any other failure, including a RuntimeConfigurationError, becomes an ExecutionException
      // that keeps the original message and cause.
      throw new ExecutionException(e.getMessage(), e);
    }

    return new JRubyCucumberCmdLineState(this, env);
  }

  @Override
  public void checkConfiguration() throws RuntimeConfigurationException {
    super.checkConfiguration();
    try {
      validateConfiguration();
    } catch (final RuntimeConfigurationException ee) {
      throw ee;
    } catch (Exception e) {
      throw new RuntimeConfigurationException(e.getMessage());
    }
    // The retirement warning is only reached once every error check has passed; its quick fix
    // opens the registry dialog where the flag can be turned on.
    if (!Registry.is("jruby.cucumber.support")) {
      throw new RuntimeConfigurationWarning(
        RBundle.message("cucumber.jruby.run.configuration.retirement.warning"),
        () -> new RegistryUi().show()
      );
    }
  }

  /**
   * The module and SDK check runs first, so a missing module, facet or Ruby SDK is reported before
   * any working-directory or feature-path problem.
   */
  private void validateConfiguration() throws RuntimeConfigurationException {
    if (inspectJRubySdk()) {
      return;
    }
    RunConfigurationUtil.inspectWorkingDirectory(false, this);
    BaseCucumberRunConfigurationUtil.inspectFeatureFileOrFolderPath(this);
  }

  /**
   * Checks, in this order, that a configuration module exists, that its module resolves and has a
   * JRuby facet, and that a Ruby SDK is found for it; the first failure throws an error naming the
   * module.
   */
  private boolean inspectJRubySdk() throws RuntimeConfigurationException {
    final JavaRunConfigurationModule javaRunConfigurationModule = getConfigurationModule();
    if (javaRunConfigurationModule == null) {
      throw new RuntimeConfigurationError(RBundle.message("cucumber.jruby.errors.module.not.specified"));
    }

    final String moduleName = javaRunConfigurationModule.getModuleName();
    final Module module = javaRunConfigurationModule.getModule();
    // When the module name does not resolve to a module, the facet lookup is skipped and the error
    // reports a missing JRuby facet for that name.
    final JRubyFacet jRubyFacet = module != null ? JRubyFacet.getInstance(module) : null;

    if (jRubyFacet == null) {
      throw new RuntimeConfigurationError(RBundle.message("cucumber.jruby.errors.jruby.facet.not.specified", moduleName));
    }

    final Sdk rubySdk = RModuleUtil.getInstance().findRubySdkForModule(module);
    if (rubySdk == null) {
      throw new RuntimeConfigurationError(RBundle.message("cucumber.jruby.errors.jruby.sdk.not.specified", moduleName));
    }


    return false;
  }

  /**
   * Order matters: the base settings, externalizer fields and path mappings all go into the
   * element first, so the final collapse covers every path they wrote.
   */
  @Override
  public void writeExternal(@NotNull Element element) throws WriteExternalException {
    super.writeExternal(element);
    JRubyCucumberRunConfigurationExternalizer.getInstance().writeExternal(this, element);
    PathMappingSettings.writeExternal(element, getMappingSettings());

    collapsePathsRecursively(element);
  }

  /**
   * Replaces absolute paths with the module's path macros; without a resolved module the element
   * is left as written.
   */
  private void collapsePathsRecursively(@NotNull Element element) {
    final Module module = getConfigurationModule().getModule();
    if (module != null) {
      PathMacroManager.getInstance(module).collapsePathsRecursively(element);
    }
  }

  /**
   * Path mappings are set before the externalizer reads its fields into this configuration.
   */
  @Override
  public void readExternal(@NotNull Element element) {
    super.readExternal(element);
    setMappingSettings(PathMappingSettings.readExternal(element));
    JRubyCucumberRunConfigurationExternalizer.getInstance().readExternal(this, element);
  }

  /**
   * Tabs appear as the main configuration editor, then any editors added by Java run extensions,
   * then the logs panel.
   */
  @NotNull
  @Override
  public SettingsEditor<? extends RunConfiguration> getConfigurationEditor() {
    final SettingsEditorGroup<JRubyCucumberRunConfiguration> group =
        new SettingsEditorGroup<>();
    group.addEditor(ExecutionBundle.message("run.configuration.configuration.tab.title"),
        new JRubyCucumberRunConfigurationEditor(getProject(), this));
    JavaRunConfigurationExtensionManager.getInstance().appendEditors(this, group);
    group.addEditor(ExecutionBundle.message("logs.tab.title"), new LogConfigurationPanel<>());
    return group;
  }

  public String getTestFileMask() {
    return this.myTestFileMask;
  }

  @Override
  public void setTestFileMask(String testFileMask) {
    this.myTestFileMask = Strings.notNullize(testFileMask);
  }

  @Override
  public AbstractRubyTestsRunConfigurationParams.TestType getTestType() {
    return myTestType;
  }

  @Override
  public void setTestType(@NotNull AbstractRubyTestsRunConfigurationParams.TestType testType) {
    myTestType = testType;
  }

  @Override
  public String getTestsFolderPath() {
    return myTestsFolderPath;
  }

  @Override
  public void setTestsFolderPath(String path) {
    // Stored with system-independent separators, so the saved value does not depend on the
    // operating system it was entered on.
    myTestsFolderPath = AbstractRubyRunConfiguration.asSysIndependentPath(path);
  }

  @Override
  public String getTestScriptPath() {
    return myTestScriptPath;
  }

  @Override
  public void setTestScriptPath(String path) {
    myTestScriptPath = AbstractRubyRunConfiguration.asSysIndependentPath(path);
  }

  @Override
  public String getTagsFilters() {
    return myTagsFilter;
  }

  @Override
  public void setTagsFilter(String tagsFilter) {
    myTagsFilter = Strings.notNullize(tagsFilter);
  }

  @Override
  public String getFeatureElementNameFilter() {
    return myNamesFilter;
  }

  @Override
  public void setFeatureElementNameFilter(String nameFilter) {
    myNamesFilter = Strings.notNullize(nameFilter);
  }

  @Override
  public String getRunnerOptions() {
    return myRunnerArgs;
  }

  @Override
  public void setRunnerOptions(String runnerOptions) {
    myRunnerArgs = Strings.notNullize(runnerOptions);
  }

  @Override
  @NotNull
  public List<String> getTestScriptsPaths() {
    // A read-only view of the current list, not a snapshot: it shows whatever list a later setter
    // call installs only if fetched again.
    return Collections.unmodifiableList(myTestScriptsPaths);
  }

  @Override
  public void setTestScriptsPaths(@NotNull List<String> paths) {
    // Copying keeps the stored list mutable-independent of the caller and replaces the shared
    // empty default.
    myTestScriptsPaths = new ArrayList<>(paths);
  }

  @Override
  public boolean isBacktraceEnabled() {
    return myBacktraceEnabled;
  }

  @Override
  public void setBacktraceEnabled(boolean enabled) {
    myBacktraceEnabled = enabled;
  }

  /**
   * Verbose output, custom runner, alternative SDK and runner gem version are not configurable
   * here: the getters return fixed values and the setters ignore their arguments.
   */
  @Override
  public boolean isVerboseEnabled() {
    return false;
  }

  @Override
  public void setVerboseEnabled(boolean isEnabled) {

  }

  @Override
  public String getCustomCucumberRunnerPath() {
    return "";
  }

  @Override
  public void setCustomCucumberRunnerPath(String runnerPath) {

  }

  @Override
  public void setShouldUseCustomCucumberRunner(boolean useCustomRunner) {

  }

  @Override
  public boolean shouldUseCustomCucumberRunner() {
    return false;
  }

  @Nullable
  @Override
  public Sdk getAlternativeSdk() {
    return null;
  }

  @Override
  public void setAlternativeSdk(@Nullable Sdk sdk) {

  }

  @NotNull
  @Override
  public PathMappingSettings getMappingSettings() {
    return myPathMappingSettings;
  }

  @Override
  public void setMappingSettings(@Nullable PathMappingSettings mappingSettings) {
    // Null falls back to new empty mappings, which keeps the getter's NotNull contract, for
    // example after readExternal finds no mapping data.
    myPathMappingSettings = mappingSettings != null ? mappingSettings : new PathMappingSettings();
  }

  @Override
  public String getRunnerGemVersion() {
    return "";
  }

  @Override
  public void setRunnerGemVersion(String gemVersion) {

  }

  @Override
  public void setPreloadServer(@NotNull PreLoadUtil.PreLoadServer server) {

  }

  @NotNull
  @Override
  public PreLoadUtil.PreLoadServer getPreloadServer() {
    // No preload server is ever used, whatever the setter is passed.
    return PreLoadUtil.PreLoadServer.None;
  }

  /**
   * No default language runtime type or target name is offered, so both methods return null.
   */
  @Override
  public @Nullable LanguageRuntimeType<?> getDefaultLanguageRuntimeType() {
    return null;
  }

  @Override
  public @Nullable String getDefaultTargetName() {
    return null;
  }
}
