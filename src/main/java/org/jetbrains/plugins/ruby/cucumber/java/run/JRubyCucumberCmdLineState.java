/*
 * Builds and starts a separate Java process that runs Cucumber under JRuby. execute reads the
 * module's JRuby SDK home, then the filter fields and test selection of the run configuration, and
 * appends them as cucumber arguments. It launches the process in the configured working directory,
 * with stderr merged into stdout.
 */
package org.jetbrains.plugins.ruby.cucumber.java.run;

import com.intellij.execution.*;
import com.intellij.execution.configurations.RunProfileState;
import com.intellij.execution.runners.ExecutionEnvironment;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import org.jetbrains.plugins.ruby.cucumber.run.BaseCucumberRunConfigurationUtil;
import org.jetbrains.plugins.ruby.ruby.RModuleUtil;
import org.jetbrains.plugins.ruby.ruby.run.configuration.AbstractRubyTestsRunConfigurationParams.TestType;

final class JRubyCucumberCmdLineState implements RunProfileState {
  private final JRubyCucumberRunConfiguration myConfig;

  JRubyCucumberCmdLineState(JRubyCucumberRunConfiguration config, ExecutionEnvironment env) {
    myConfig = config;
  }

  @Override
  public Process execute(Executor executor) throws ExecutionException {
    // The JRuby home is the home path of the SDK held by the module's JRuby facet.
    final String home = RModuleUtil.getInstance().findRubySdkForModule(myConfig.getConfigurationModule().getModule()).getHomePath();
    // The JVM is the one running this code, with jruby.home set and every jar under the JRuby lib
    // folder on the class path through Java's wildcard entry; "-S cucumber" makes JRuby look up
    // and run the cucumber script.
    final List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
        "-Djruby.home=" + home, "-cp", home + "/lib/*", "org.jruby.Main", "-S", "cucumber"));
    // The blank check keeps an empty argument out: trimming and splitting a blank string would add
    // one "" argument. Options are split on runs of whitespace, so " -f  pretty " gives "-f" and
    // "pretty", and quoted text is not kept together.
    if (!myConfig.getRunnerOptions().isBlank()) {
      Collections.addAll(command, myConfig.getRunnerOptions().trim().split("\\s+"));
    }
    if (myConfig.isBacktraceEnabled()) {
      command.add("--backtrace");
    }
    // The name filter goes in as one argument after --name, so spaces inside it stay.
    if (!myConfig.getFeatureElementNameFilter().isEmpty()) {
      Collections.addAll(command, "--name", myConfig.getFeatureElementNameFilter());
    }
    if (!myConfig.getTagsFilters().isEmpty()) {
      Collections.addAll(command, "--tags", myConfig.getTagsFilters());
    }
    try {
      // A script run passes every selected feature file path, or the single script path when the
      // list is empty.
      if (myConfig.getTestType() == TestType.TEST_SCRIPT) {
        command.addAll(BaseCucumberRunConfigurationUtil.getFeatureFilePaths(myConfig));
      } else if (myConfig.getTestFileMask().isEmpty()) {
        command.add(myConfig.getTestsFolderPath());
      } else {
        // The glob is matched against the file name alone, without its folders, so "add*.feature"
        // matches features/sub/add_one.feature.
        final PathMatcher mask = FileSystems.getDefault().getPathMatcher("glob:" + myConfig.getTestFileMask());
        // A relative tests folder is resolved against the working directory, and an absolute one
        // is used as is; Files.walk also descends into subfolders.
        try (Stream<Path> files = Files.walk(Path.of(myConfig.getWorkingDirectory()).resolve(myConfig.getTestsFolderPath()))) {
          // Only regular files that match are added, as absolute paths in sorted order; if none
          // match, no path is added.
          files.filter(file -> Files.isRegularFile(file) && mask.matches(file.getFileName()))
              .map(file -> file.toAbsolutePath().toString()).sorted().forEach(command::add);
        }
      }
      // The working directory is also the base that relative feature paths resolve against, and
      // merged streams let a caller read all output from getInputStream.
      return new ProcessBuilder(command).directory(new File(myConfig.getWorkingDirectory())).redirectErrorStream(true).start();
    } catch (IOException e) {
      // IO failures from walking the folder or starting the process surface as ExecutionException
      // with the same message.
      throw new ExecutionException(e.getMessage(), e);
    }
  }
}
