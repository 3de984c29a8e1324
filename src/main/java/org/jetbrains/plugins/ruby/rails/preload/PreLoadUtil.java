/*
 * Preload server choices for Rails runs; None is the only constant.
 */
package org.jetbrains.plugins.ruby.rails.preload;

public final class PreLoadUtil {
  public enum PreLoadServer { None }
}
