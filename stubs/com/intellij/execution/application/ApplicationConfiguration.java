// IDE stand-in.
package com.intellij.execution.application;
import com.intellij.execution.configurations.*;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.text.Strings;
import org.jdom.Element;
public abstract class ApplicationConfiguration implements RunConfiguration {
  private final JavaRunConfigurationModule myModule;
  private String myWorkingDirectory;
  /**
   * Ignores name and factory, which the IDE class keeps.
   */
  protected ApplicationConfiguration(String name, Project project, ConfigurationFactory factory) { myModule = new JavaRunConfigurationModule(project); }
  public Project getProject() { return myModule.getProject(); }
  public JavaRunConfigurationModule getConfigurationModule() { return myModule; }
  public String getWorkingDirectory() { return myWorkingDirectory; }
  public void setWorkingDirectory(String value) { myWorkingDirectory = value; }
  /**
   * Checks nothing, while the IDE class validates its settings.
   */
  public void checkConfiguration() throws RuntimeConfigurationException {}

  public void writeExternal(Element element) { element.setAttribute("module", myModule.getModuleName()).setAttribute("directory", Strings.notNullize(myWorkingDirectory)); }
  public void readExternal(Element element) { myModule.setModuleName(Strings.notNullize(element.getAttributeValue("module"))); myWorkingDirectory = element.getAttributeValue("directory"); }
}
