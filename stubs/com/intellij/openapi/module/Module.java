// IDE stand-in.
package com.intellij.openapi.module;
public interface Module {
  String getName();
  String getModuleDirPath();
  <T> T getComponent(Class<T> c);
}
