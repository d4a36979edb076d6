/*
 * Defines four message severities as interface checks, plus a Constants holder whose fields
 * initialize() obtains from LookupHelper.getLookupInstance, each keyed by this interface and a
 * four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * The lookup contains valid values for message severity.
 * 
 * 
 * MessageSeverityLookup interface.
 * 
 */
public interface MessageSeverityLookup extends Lookup {
  public abstract boolean isWarning();

  public abstract boolean isError();

  public abstract boolean isInformational();

  public abstract boolean isSevere();


  /* @formatter:off */
  public static class Constants {

    /**
     * Warning.
     */
    public MessageSeverityLookup WARNING;

    /**
     * Error.
     */
    public MessageSeverityLookup ERROR;

    /**
     * Information.
     */
    public MessageSeverityLookup INFORMATIONAL;

    /**
     * Severe.
     */
    public MessageSeverityLookup SEVERE;


    /**
     * The codes run from "10  " for INFORMATIONAL through "20  " and "30  " to "40  " for SEVERE,
     * though the fields are assigned in a different order. Each code is two digits padded with two
     * spaces, the width that MessageSeverityLookup_Gen reports as its field size.
     */
    public void initialize() {
      this.WARNING =
          LookupHelper.getLookupInstance(MessageSeverityLookup.class, "20  ");
      this.ERROR =
          LookupHelper.getLookupInstance(MessageSeverityLookup.class, "30  ");
      this.INFORMATIONAL =
          LookupHelper.getLookupInstance(MessageSeverityLookup.class, "10  ");
      this.SEVERE =
          LookupHelper.getLookupInstance(MessageSeverityLookup.class, "40  ");
    }
  }

  public static final Constants constants = new Constants();

}

/* @formatter:on */
