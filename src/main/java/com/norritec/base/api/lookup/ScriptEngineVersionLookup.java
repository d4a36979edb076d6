package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup for the script engine version. Each constant is resolved from a four-character code in
 * initialize(), and V_1C uses code F11C.
 */
public interface ScriptEngineVersionLookup extends Lookup {
    /**
     * Contains constant instances of this lookup type.
     * 
     */
    public static class Constants {
        /**
         * To add a value, add a field here, a line in initialize(), and matching is* methods on
         * the interface and on ScriptEngineVersionLookup_Gen.
         */
        public ScriptEngineVersionLookup V_1_0;

        public ScriptEngineVersionLookup GROOVY;

        public ScriptEngineVersionLookup V_2_0;

        public ScriptEngineVersionLookup V_3_0;

        public ScriptEngineVersionLookup V_1C;

        public void initialize() {
            V_1_0 = LookupHelper.getLookupInstance(ScriptEngineVersionLookup.class, "F110");
            GROOVY = LookupHelper.getLookupInstance(ScriptEngineVersionLookup.class, "F1GV");
            V_2_0 = LookupHelper.getLookupInstance(ScriptEngineVersionLookup.class, "F120");
            V_3_0 = LookupHelper.getLookupInstance(ScriptEngineVersionLookup.class, "F130");
            V_1C = LookupHelper.getLookupInstance(ScriptEngineVersionLookup.class, "F11C");
        }
    }
    /**
     * This shared holder is created without calling initialize(), so every field stays null until
     * that call is made.
     */
    public static final Constants constants = new Constants();

    /**
     * Returns true if the lookup is Constants.V_1_0
     */
    public boolean isV10();

    /**
     * Returns true if the lookup is Constants.GROOVY
     */
    public boolean isGroovy();

    /**
     * Returns true if the lookup is Constants.V_2_0
     */
    public boolean isV20();

    /**
     * Returns true if the lookup is Constants.V_3_0
     */
    public boolean isV30();

    /**
     * Returns true if the lookup is Constants.V_1C
     */
    public boolean isV1c();
}
