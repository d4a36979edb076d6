package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * The generation status of the code for a maintenance object.
 */
public interface GenerationStatusLookup
    extends
    Lookup {

  public static  class Constants {
    /**
     * This object (and therefore the files that correspond to this object) 
have not been included in a generation
     */
    public GenerationStatusLookup PENDING;
    
    /**
     * Generated.
     */
    public GenerationStatusLookup GENERATED;
    
    /**
     * Ready to Generate.
     */
    public GenerationStatusLookup READY_TO_GENERATE;
    
    /**
     * Codes differ in length and are padded to four characters: "P   " has three spaces, "GEN "
     * has one. Trimming either gives a different string. Fields stay null until this runs.
     */
    public void initialize(){
      PENDING = LookupHelper.getLookupInstance(GenerationStatusLookup.class, "P   ");
      GENERATED = LookupHelper.getLookupInstance(GenerationStatusLookup.class, "GEN ");
      READY_TO_GENERATE = LookupHelper.getLookupInstance(GenerationStatusLookup.class, "RTG ");
    }
  }
  /**
   * One shared instance; its fields stay null until initialize() is called.
   */
  public static Constants constants = new Constants();
  
  /**
   * This object (and therefore the files that correspond to this object) 
have not been included in a generation
   */
  public boolean isPending();
  
  /**
   * Generated.
   */
  public boolean isGenerated();
  
  /**
   * Ready to Generate.
   */
  public boolean isReadyToGenerate();
  
}
