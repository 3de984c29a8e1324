/*
 * Formats a localized message by taking the pattern for key from the RBundle resource bundle and
 * filling its placeholders with MessageFormat.
 */
package org.jetbrains.plugins.ruby;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public final class RBundle {
  public static String message(String key, Object... params) {
    return MessageFormat.format(ResourceBundle.getBundle("messages.RBundle").getString(key), params);
  }
}
