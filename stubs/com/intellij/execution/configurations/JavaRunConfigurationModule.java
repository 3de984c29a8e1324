// IDE stand-in.
package com.intellij.execution.configurations;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
public class JavaRunConfigurationModule {
  private final Project myProject;
  private String myModuleName = "";
  public JavaRunConfigurationModule(Project project) { myProject = project; }
  public Project getProject() { return myProject; }
  public String getModuleName() { return myModuleName; }
  public void setModuleName(String moduleName) { myModuleName = moduleName; }
  public Module getModule() { return myProject.getModules().stream().filter(m -> m.getName().equals(myModuleName)).findFirst().orElse(null); }
}
