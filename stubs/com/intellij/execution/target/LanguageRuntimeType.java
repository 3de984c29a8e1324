// IDE stand-in.
package com.intellij.execution.target;
public abstract class LanguageRuntimeType<C> {}
