/*
 * Holds the SDK that a module uses for JRuby. getInstance looks the facet up as a module component
 * and passes back null when the module has none.
 */
package org.jetbrains.plugins.ruby.java.jruby.facet;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.projectRoots.Sdk;

public class JRubyFacet {
  private final Sdk mySdk;

  public JRubyFacet(Sdk sdk) {
    mySdk = sdk;
  }

  public Sdk getSdk() {
    return mySdk;
  }

  public static JRubyFacet getInstance(Module module) {
    return module.getComponent(JRubyFacet.class);
  }
}
