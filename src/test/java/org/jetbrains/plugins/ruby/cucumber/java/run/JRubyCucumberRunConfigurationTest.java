/*
 * End-to-end tests that write a stored run configuration, run com.intellij.idea.Main on
 * src/test/data, and check what it prints and the configuration file it saves back. Each case
 * captures System.out while Main runs, then appends the rewritten file, so one string holds the
 * printed text followed by the saved XML.
 */
package org.jetbrains.plugins.ruby.cucumber.java.run;

import com.intellij.idea.Main;

import java.io.*;
import java.nio.file.*;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class JRubyCucumberRunConfigurationTest {
  private static final Path STORED = Path.of("src/test/data/.idea/jruby-cucumber.xml");
  /**
   * The module name "data" matches the name of the src/test/data folder, and the directory uses
   * the $MODULE_DIR$ macro that Main expands on load.
   */
  private static final String DATA = "module=\"data\" directory=\"$MODULE_DIR$\" ";

  /** Starts the host with this stored configuration; asserts how its output starts. */
  private static String start(String expected, String configuration) throws Exception {
    Files.createDirectories(STORED.getParent());
    // Only the opening "<configuration " is written here; each caller supplies the rest of the
    // element, including how it closes.
    Files.writeString(STORED, "<configuration " + configuration);
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // Output goes to memory, and the finally block restores the real System.out even if Main
    // throws.
    System.setOut(new PrintStream(buffer));
    try {
      Main.main(new String[]{"src/test/data"});
    } finally {
      System.setOut(out);
    }
    // The file is read after Main has rewritten it, so it holds what the configuration saved, not
    // what this method wrote.
    String output = buffer + Files.readString(STORED);
    assertTrue(output, output.startsWith(expected));
    return output;
  }

  @Test
  public void checksInOrder() throws Exception {
    // Read from the last case up, each case fixes one more problem: an unknown module is reported
    // even though its directory is also missing, a bad working directory is reported ahead of
    // missing feature files, and with everything valid only the retirement warning is left.
    start("Warning: JRuby Cucumber support is being retired", DATA + "script=\"features/add.feature\"/>");
    start("Error: No feature file 'no'", DATA + "><feature path=\"features/add.feature\"/><feature path=\"no\"/></configuration>");
    start("Error: No working directory 'no'", "module=\"data\" directory=\"no\"/>");
    start("Error: Module 'x' has no JRuby facet", "module=\"x\"/>");
  }

  @Test
  public void savesAndLoads() throws Exception {
    String saved = DATA + "folder=\"\" script=\"a/b\" type=\"TEST_SCRIPT\" mask=\"\" options=\"\" nameFilter=\"\" "
        + "tagsFilter=\"@fast\" backtrace=\"true\"><feature path=\"$MODULE_DIR$/c\" /></configuration>";
    // The input has a backslash in the script path. The test expects the saved text to show it
    // with a slash, the feature path collapsed back to $MODULE_DIR$, and the attributes in exactly
    // this order.
    assertTrue(start("", saved.replace("a/b", "a\\b")).endsWith(saved));
  }

  @Test
  public void runsCucumber() throws Exception {
    // The test expects this property to remove the retirement warning, and it is cleared after the
    // run so later cases see the default.
    System.setProperty("jruby.cucumber.support", "true");
    String output = start("", DATA + "script=\"features/add.feature\" tagsFilter=\"@fast\"/>");
    System.clearProperty("jruby.cucumber.support");
    assertTrue(output, !output.contains("Warning") && output.contains("1 scenario (1 passed)") && output.contains("Exit code 0"));
  }
}
