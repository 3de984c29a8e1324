/*
 * Saves the test settings of a JRuby Cucumber configuration as attributes of a JDOM element, plus
 * one "feature" child per selected feature path, and restores them from such an element. Both
 * directions use the same attribute names, so a written element reads back to the same settings.
 * Reading replaces the feature path list as a whole instead of adding to it.
 */
package org.jetbrains.plugins.ruby.cucumber.java.run;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;
import org.jetbrains.plugins.ruby.ruby.run.configuration.AbstractRubyTestsRunConfigurationParams.TestType;

final class JRubyCucumberRunConfigurationExternalizer {
  /**
   * Each call returns a new instance; the class holds no state, so instances are interchangeable.
   */
  static JRubyCucumberRunConfigurationExternalizer getInstance() {
    return new JRubyCucumberRunConfigurationExternalizer();
  }

  void writeExternal(JRubyCucumberRunConfiguration config, Element element) {
    // backtrace is stored as the text "true" or "false" and the test type as its enum constant
    // name.
    element.setAttribute("folder", config.getTestsFolderPath()).setAttribute("script", config.getTestScriptPath())
        .setAttribute("type", config.getTestType().name()).setAttribute("mask", config.getTestFileMask())
        .setAttribute("options", config.getRunnerOptions()).setAttribute("nameFilter", config.getFeatureElementNameFilter())
        .setAttribute("tagsFilter", config.getTagsFilters()).setAttribute("backtrace", "" + config.isBacktraceEnabled());
    // Each path becomes its own child element in list order, so the order survives a save and
    // load.
    for (String path : config.getTestScriptsPaths()) {
      element.addContent(new Element("feature").setAttribute("path", path));
    }
  }

  /**
   * getAttributeValue gives null for a missing attribute, and that null goes to the setter
   * unchanged; only the type has a default.
   */
  void readExternal(JRubyCucumberRunConfiguration config, Element element) {
    config.setTestsFolderPath(element.getAttributeValue("folder"));
    config.setTestScriptPath(element.getAttributeValue("script"));
    // A missing type reads as TEST_SCRIPT; a value that names no TestType makes valueOf throw
    // IllegalArgumentException.
    config.setTestType(TestType.valueOf(element.getAttributeValue("type", "TEST_SCRIPT")));
    config.setTestFileMask(element.getAttributeValue("mask"));
    config.setRunnerOptions(element.getAttributeValue("options"));
    config.setFeatureElementNameFilter(element.getAttributeValue("nameFilter"));
    config.setTagsFilter(element.getAttributeValue("tagsFilter"));
    // A missing value, or any text other than "true" in any case, reads as false.
    config.setBacktraceEnabled(Boolean.parseBoolean(element.getAttributeValue("backtrace")));
    final List<String> paths = new ArrayList<>();
    // The cast is needed because getChildren returns a raw list here; only direct children named
    // feature are read, and with none the list ends up empty.
    for (Object feature : element.getChildren("feature")) {
      paths.add(((Element)feature).getAttributeValue("path"));
    }
    config.setTestScriptsPaths(paths);
  }
}
