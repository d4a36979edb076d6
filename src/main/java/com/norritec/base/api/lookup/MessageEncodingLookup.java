/*
 * Defines the two message encoding values as yes/no checks on the interface, plus a Constants
 * holder whose fields initialize() fills through LookupHelper.getLookupInstance, each keyed by
 * this interface and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This lookup contains valid values for data encoding.
 * 
 * 
 * MessageEncodingLookup interface.
 * 
 */
public interface MessageEncodingLookup extends Lookup {
  public abstract boolean isAnsiMessageEncoding();

  public abstract boolean isUtf8MessageEncoding();


  /* @formatter:off */
  public static class Constants {

    /**
     * ANSI message encoding.
     */
    public MessageEncodingLookup ANSI_MESSAGE_ENCODING;

    /**
     * UTF-8 message encoding.
     */
    public MessageEncodingLookup UTF_8_MESSAGE_ENCODING;


    /**
     * Until this runs, both fields of the shared constants instance are null, so checks that
     * compare against them have nothing to match.
     */
    public void initialize() {
      this.ANSI_MESSAGE_ENCODING =
          LookupHelper.getLookupInstance(MessageEncodingLookup.class, "ANSI");
      this.UTF_8_MESSAGE_ENCODING =
          LookupHelper.getLookupInstance(MessageEncodingLookup.class, "UTF8");
    }
  }

  public static final Constants constants = new Constants();

}

/* @formatter:on */
