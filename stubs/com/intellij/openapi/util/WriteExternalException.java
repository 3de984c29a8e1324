// IDE stand-in.
package com.intellij.openapi.util;
public class WriteExternalException extends RuntimeException {}
