package com.norritec.base.domain.common.script;

/**
 * Entity class between ScriptDataArea_Gen and the persistent class; it adds no behavior.
 */
public abstract class ScriptDataArea_Impl extends ScriptDataArea_Gen implements ScriptDataArea {
}
