// IDE stand-in: its start.
package com.intellij.idea;

import com.intellij.execution.ExecutionException;
import com.intellij.execution.application.ApplicationConfiguration;
import com.intellij.execution.configurations.*;
import com.intellij.openapi.components.PathMacroManager;
import com.intellij.openapi.module.Module;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.jetbrains.plugins.ruby.cucumber.java.run.JRubyCucumberConfigurationFactory;
import org.jetbrains.plugins.ruby.java.jruby.facet.JRubyFacet;

/**
 * Unlike the IDE's Main, which launches the application, this loads one stored run configuration
 * for a single module, checks it, saves it and runs it.
 */
public final class Main {
  public static void main(String[] args) throws Exception {
    File folder = new File(args[0]).getAbsoluteFile(), stored = new File(folder, ".idea/jruby-cucumber.xml");
    String sdk = System.getProperty("jruby.sdk", "/usr/share/jruby");
    // An empty jruby.sdk property gives a facet with no SDK.
    JRubyFacet facet = new JRubyFacet(sdk.isEmpty() ? null : () -> sdk);
    Module module = new Module() {
      public String getName() { return folder.getName(); }
      public String getModuleDirPath() { return folder.getPath(); }
      public <T> T getComponent(Class<T> c) { return c.isInstance(facet) ? c.cast(facet) : null; }
    };
    ApplicationConfiguration config =
        (ApplicationConfiguration)new JRubyCucumberConfigurationFactory().createTemplateConfiguration(() -> List.of(module));
    if (stored.exists()) {
      Element element = new SAXBuilder().build(stored).getRootElement();
      PathMacroManager.getInstance(module).expandPaths(element);
      config.readExternal(element);
    }
    try {
      config.checkConfiguration();
    } catch (RuntimeConfigurationException e) {
      System.out.println((e instanceof RuntimeConfigurationWarning ? "Warning: " : "Error: ") + e.getMessage());
    }
    Element element = new Element("configuration");
    config.writeExternal(element);
    stored.getParentFile().mkdirs();
    Files.writeString(stored.toPath(), new XMLOutputter().outputString(element));
    try {
      Process process = config.getState(null, null).execute(null);
      process.getInputStream().transferTo(System.out);
      System.out.println("Exit code " + process.waitFor());
    } catch (ExecutionException e) {
      System.out.println(e.getMessage());
    }
  }
}
