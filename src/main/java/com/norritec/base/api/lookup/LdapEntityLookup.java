/*
 * Declares a lookup kind with two shared instances, GROUP and USER, which Constants.initialize
 * fetches from LookupHelper by fixed code; isGroup and isUser test an instance against them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LdapEntityLookup extends Lookup {
    public static LdapEntityLookup.Constants constants = new LdapEntityLookup.Constants();

    public static class Constants {

        public LdapEntityLookup GROUP;
        public LdapEntityLookup USER;

        public void initialize() {
            GROUP = LookupHelper.getLookupInstance(LdapEntityLookup.class, "UGRP");
            USER = LookupHelper.getLookupInstance(LdapEntityLookup.class, "USER");

        }
    };

    public boolean isGroup();

    public boolean isUser();

}
