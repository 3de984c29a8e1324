// IDE stand-in.
package com.intellij.openapi.project;
public interface Project {
  /**
   * The IDE's Project has no such method.
   */
  java.util.List<com.intellij.openapi.module.Module> getModules();
}
