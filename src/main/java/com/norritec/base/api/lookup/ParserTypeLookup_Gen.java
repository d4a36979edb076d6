package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ParserTypeLookup_Gen extends AbstractComponentLookup<ParserTypeLookup> {

  @Override
  public String fieldName() {
    // PARSER_TYPE_FLG, 15 characters, plus 15 spaces gives 30 characters.
    return "PARSER_TYPE_FLG               ";
  }



  // Accessor Methods
  /**
 * @return TRUE if the value is DOM
 */
  public boolean isDom() {
    return getLookup().equals(ParserTypeLookup.constants.DOM);
  }

  /**
 * @return TRUE if the value is STAX
 */
  public boolean isStax() {
    // This requires ParserTypeLookup.constants.initialize() to have run, since STAX is null before
    // that.
    return getLookup().equals(ParserTypeLookup.constants.STAX);
  }

}
