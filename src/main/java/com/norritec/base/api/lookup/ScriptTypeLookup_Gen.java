/*
 * Tells which of four script types a component's flag holds by comparing getLookup() with one
 * ScriptTypeLookup constant per method. A check made before constants.initialize() compares
 * against null and so returns false.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ScriptTypeLookup_Gen extends AbstractComponentLookup<ScriptTypeLookup> {
    @Override
    public String fieldName() {
        return "SCR_TYPE_FLG                  ";
    }

    public boolean isPluginScript() {
        return getLookup().equals(ScriptTypeLookup.constants.PLUGIN_SCRIPT);
    }

    public boolean isBpaScript() {
        return getLookup().equals(ScriptTypeLookup.constants.BPA_SCRIPT);
    }

    public boolean isGroovyLibrary() {
        return getLookup().equals(ScriptTypeLookup.constants.GROOVY_LIBRARY);
    }

    public boolean isServiceScript() {
        return getLookup().equals(ScriptTypeLookup.constants.SERVICE_SCRIPT);
    }
}
