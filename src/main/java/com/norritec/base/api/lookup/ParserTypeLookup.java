package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ParserTypeLookup extends Lookup {
  static public class Constants {
    /** Document Object Model : Document Object Model.*/
    public ParserTypeLookup DOM;

    /** Streaming API for XML : Streaming API for XML.*/
    public ParserTypeLookup STAX;

    /**
     * DOM and STAX are null until this runs.
     */
    public void initialize() {
      // "DOM " needs a trailing space to reach four characters; "STAX" fills them.
      DOM = LookupHelper.getLookupInstance(ParserTypeLookup.class, "DOM ");
      STAX = LookupHelper.getLookupInstance(ParserTypeLookup.class, "STAX");
    }
  }

  public static final Constants constants = new Constants();

  // Accessor Methods
  boolean isDom();

  boolean isStax();
}
