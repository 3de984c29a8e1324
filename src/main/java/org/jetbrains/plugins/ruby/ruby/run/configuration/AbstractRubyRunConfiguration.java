/*
 * Puts a path in slash form: null becomes "" and "a\b" becomes "a/b".
 */
package org.jetbrains.plugins.ruby.ruby.run.configuration;

import com.intellij.openapi.util.text.Strings;

public abstract class AbstractRubyRunConfiguration {
  public static String asSysIndependentPath(String path) {
    return Strings.notNullize(path).replace('\\', '/');
  }
}
