/*
 * Finds the Ruby SDK of a module through its JRuby facet, giving null when the module has no
 * facet.
 */
package org.jetbrains.plugins.ruby.ruby;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.projectRoots.Sdk;

import org.jetbrains.plugins.ruby.java.jruby.facet.JRubyFacet;

public final class RModuleUtil {
  public static RModuleUtil getInstance() {
    return new RModuleUtil();
  }

  public Sdk findRubySdkForModule(Module module) {
    final JRubyFacet facet = JRubyFacet.getInstance(module);
    return facet != null ? facet.getSdk() : null;
  }
}
