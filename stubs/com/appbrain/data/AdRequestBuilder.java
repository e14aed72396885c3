/*
 * Stand-in for the AppBrain SDK's ad request builder.
 */
package com.appbrain.data;

public class AdRequestBuilder {

  public static AdRequest create() {
    return new AdRequest();
  }
}
