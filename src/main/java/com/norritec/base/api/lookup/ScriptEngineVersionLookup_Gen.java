/*
 * Tests a component's script engine version flag by comparing getLookup() with the shared
 * ScriptEngineVersionLookup.constants instances. Those fields stay null until
 * constants.initialize() runs, and until then each check returns false under the equals contract.
 * Because the class is abstract, it is used only through a subclass.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class ScriptEngineVersionLookup_Gen extends AbstractComponentLookup<ScriptEngineVersionLookup> {
    @Override
    public String fieldName() {
        // The trailing spaces are part of the returned name, so an equals check against the bare
        // name would not match.
        return "SCR_ENGINE_VER_FLG            ";
    }

    public boolean isV10() {
        return getLookup().equals(ScriptEngineVersionLookup.constants.V_1_0);
    }

    public boolean isGroovy() {
        return getLookup().equals(ScriptEngineVersionLookup.constants.GROOVY);
    }

    public boolean isV20() {
        return getLookup().equals(ScriptEngineVersionLookup.constants.V_2_0);
    }

    public boolean isV30() {
        return getLookup().equals(ScriptEngineVersionLookup.constants.V_3_0);
    }

    public boolean isV1c() {
        return getLookup().equals(ScriptEngineVersionLookup.constants.V_1C);
    }
}
