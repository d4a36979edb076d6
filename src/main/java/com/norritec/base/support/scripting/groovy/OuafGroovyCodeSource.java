package com.norritec.base.support.scripting.groovy;

import groovy.lang.GroovyCodeSource;

/**
 * Class to wrap GroovyCodeSource to add a place to hold the script ID, version, package name and
 * libraryScript variable for caching.
 */

public class OuafGroovyCodeSource extends GroovyCodeSource {

  /**
   * These fields are ignored by GroovyCodeSource. They exist only for the caching layer.
   */
  private String scriptId;
  private long scriptVersion;
  private boolean libraryScript;
  private String packageName;

  /**
   * Getter Method: libraryScript;
   *
   * @return libraryScript.
   */
  public boolean isLibraryScript() {
    return libraryScript;
  }

  /**
   * Setter Method: libraryScript;
   */
  public void setLibraryScript(boolean libraryScript) {
    this.libraryScript = libraryScript;
  }

  /**
   * The name and code base go to GroovyCodeSource; the remaining arguments are held for caching.
   * Generated algorithm super classes pass version -1.
   */
  public OuafGroovyCodeSource(String scriptText, String name, String codeBase, String scriptId,
      long scriptVersion, boolean libScript, String packageName) {
    super(scriptText, name, codeBase);
    this.scriptId = scriptId;
    this.scriptVersion = scriptVersion;
    this.libraryScript = libScript;
    this.packageName = packageName;

  }

  /**
   * This leaves scriptId and packageName null, the version 0 and libraryScript false.
   */
  public OuafGroovyCodeSource(String scriptText, String name, String codeBase) {
    super(scriptText, name, codeBase);
  }

  /**
   * Getter Method: scriptId;
   *
   * @return scriptId.
   */
  public String getScriptId() {
    return scriptId;
  }

  /**
   * Setter Method: scriptId;
   */
  public void setScriptId(String scriptId) {
    this.scriptId = scriptId;
  }

  /**
   * Getter Method: scriptVersion;
   *
   * @return scriptVersion.
   */
  public long getScriptVersion() {
    return scriptVersion;
  }

  /**
   * Setter Method: scriptVersion;
   */
  public void setScriptVersion(long scriptVersion) {
    this.scriptVersion = scriptVersion;
  }

  /**
   * Getter Method: packageName;
   *
   * @return packageName.
   */
  public String getPackageName() {
    return packageName;
  }

}
