/*
 * Stand-in for the AppBrain SDK's ad request: it asks for ads in the device's language.
 */
package com.appbrain.data;

import java.util.Locale;

public class AdRequest {
  final String language = Locale.getDefault().getLanguage();

  public String toProto() {
    return "lang=" + language;
  }
}
