// IDE stand-in.
package com.intellij.execution.configurations;
import com.intellij.execution.*;
public interface RunProfileState {
  /**
   * Returns a Process here, while the IDE method takes a runner and returns an ExecutionResult.
   */
  Process execute(Executor executor) throws ExecutionException;
}
