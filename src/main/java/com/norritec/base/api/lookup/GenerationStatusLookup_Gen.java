package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class GenerationStatusLookup_Gen
    extends AbstractComponentLookup<GenerationStatusLookup> {

@Override
public String fieldName() {
    // Padded with trailing spaces to 30 characters, like every fieldName() in these lookups.
    return "TBL_GEN_STATUS_FLG            ";
}
  

  /**
   * This object (and therefore the files that correspond to this object) 
have not been included in a generation
   */
  public boolean isPending() {
    // The constant compared against is null until GenerationStatusLookup.constants.initialize()
    // has run.
    return getLookup().equals(GenerationStatusLookup.constants.PENDING);
  }
  
  /**
   * Generated.
   */
  public boolean isGenerated() {
    return getLookup().equals(GenerationStatusLookup.constants.GENERATED);
  }
  
  /**
   * Ready to Generate.
   */
  public boolean isReadyToGenerate() {
    return getLookup().equals(GenerationStatusLookup.constants.READY_TO_GENERATE);
  }
  
}
