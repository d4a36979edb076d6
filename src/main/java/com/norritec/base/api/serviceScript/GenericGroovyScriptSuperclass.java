package com.norritec.base.api.serviceScript;

import com.norritec.base.domain.common.script.Script_Id;

/**
 * The base of the classes that the Groovy scripts of the application compile to: each instance
 * knows the script it is an instance of.
 */
public abstract class GenericGroovyScriptSuperclass {

  private Script_Id scriptId;

  public void setScriptId(Script_Id scriptId) {
    this.scriptId = scriptId;
  }

  /**
   * @return the script this is an instance of
   */
  public Script_Id getScriptId() {
    return scriptId;
  }
}
