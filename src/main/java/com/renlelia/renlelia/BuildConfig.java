package com.renlelia.renlelia;

/** The build's constants (a Gradle build would generate this class). */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.renlelia.renlelia";

  private BuildConfig() {}
}
