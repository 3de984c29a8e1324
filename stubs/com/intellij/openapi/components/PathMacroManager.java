// IDE stand-in.
package com.intellij.openapi.components;
import com.intellij.openapi.module.Module;
import org.jdom.*;
public class PathMacroManager {
  private final String myModuleDir;
  private PathMacroManager(String moduleDir) { myModuleDir = moduleDir; }
  /**
   * Only $MODULE_DIR$ is handled, by plain text replacement.
   */
  public static PathMacroManager getInstance(Module module) { return new PathMacroManager(module.getModuleDirPath()); }
  public void collapsePathsRecursively(Element element) { replace(element, myModuleDir, "$MODULE_DIR$"); }
  public void expandPaths(Element element) { replace(element, "$MODULE_DIR$", myModuleDir); }

  private static void replace(Element element, String from, String to) {
    for (Object a : element.getAttributes()) { ((Attribute)a).setValue(((Attribute)a).getValue().replace(from, to)); }
    for (Object child : element.getChildren()) { replace((Element)child, from, to); }
  }
}
