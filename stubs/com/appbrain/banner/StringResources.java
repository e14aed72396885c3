/*
 * Stand-in for the AppBrain SDK's banner texts, in English whatever the language asked for.
 */
package com.appbrain.banner;

public class StringResources {

  public static String getString(int id, String language) {
    switch (id) {
      case 2:
        return "Install";
      case 3:
        return "Get it";
      case 5:
        return "Top apps for you";
      case 6:
        return "More";
      case 7:
        return "Discover great apps";
      case 8:
        return "Free apps";
      default:
        return "Try these apps";
    }
  }
}
