package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup for the script type: plug-in, BPA, service script or Groovy library.
 */
public interface ScriptTypeLookup extends Lookup {
    /**
     * Contains constant instances of this lookup type.
     * 
     */
    public static class Constants {
        public ScriptTypeLookup PLUGIN_SCRIPT;

        public ScriptTypeLookup BPA_SCRIPT;

        public ScriptTypeLookup GROOVY_LIBRARY;

        public ScriptTypeLookup SERVICE_SCRIPT;

        public void initialize() {
            PLUGIN_SCRIPT = LookupHelper.getLookupInstance(ScriptTypeLookup.class, "PISC");
            BPA_SCRIPT = LookupHelper.getLookupInstance(ScriptTypeLookup.class, "BPSC");
            GROOVY_LIBRARY = LookupHelper.getLookupInstance(ScriptTypeLookup.class, "GVLB");
            SERVICE_SCRIPT = LookupHelper.getLookupInstance(ScriptTypeLookup.class, "SVSC");
        }
    }
    /**
     * The fields stay null until initialize() resolves PISC, BPSC, GVLB and SVSC. An is* call made
     * before that compares against null.
     */
    public static final Constants constants = new Constants();

    /**
     * Returns true if the lookup is Constants.PLUGIN_SCRIPT
     */
    public boolean isPluginScript();

    /**
     * Returns true if the lookup is Constants.BPA_SCRIPT
     */
    public boolean isBpaScript();

    /**
     * Returns true if the lookup is Constants.GROOVY_LIBRARY
     */
    public boolean isGroovyLibrary();

    /**
     * Returns true if the lookup is Constants.SERVICE_SCRIPT
     */
    public boolean isServiceScript();
}
