package com.norritec.base.domain.market.marketConfiguration;

/**
 * Suppresses a static-analysis rule for this class.
 */
@SuppressWarnings({"squid:S3008"})

public class MarketConfigurationCharacteristic_POJO{

  // Holds the composite key: market configuration, characteristic type and sequence.
  private MarketConfigurationCharacteristic_POJO_Id id; 
  
  private String searchCharacteristicValue;
  
  // The value fields and their accessors use mixed casing (ForeignKey1, FK2, FK3, Fk4, FK5).
  // Accessor names repeat each field's casing exactly, so changing one changes the name callers
  // use.
  private String characteristicValueForeignKey1;
  
  private String characteristicValueFK2;
  
  private String characteristicValueFK5;
  
  private String characteristicValue;
  
  private String adhocCharacteristicValue;
  
  private String characteristicValueFK3;
  
  private String characteristicValueFk4;
  
  // This field is public and also has accessors. Per the setter's comment, it carries the
  // optimistic-locking version.
  public long version;

  /**
   * 
   * Return the complex Id associated with this entity
   * @return The compound ID
   */
  public MarketConfigurationCharacteristic_POJO_Id getId() {
     return id;
  }
  
  public void setId(MarketConfigurationCharacteristic_POJO_Id newId) {
    this.id = newId;
  }
  
  /**
	 * Get the searchCharacteristicValue for this Entity
     * @return searchCharacteristicValue
	 */	
  public String getSearchCharacteristicValue() {
            return this.searchCharacteristicValue;
        }
        
  	   
  
  /**
   * Set the searchCharacteristicValue for this Entity.
     * @param value the searchCharacteristicValue
	 */		
  public void setSearchCharacteristicValue(String value) {
            this.searchCharacteristicValue=value;
        }
        
         	   
  
  
   
  
  /**
	 * Get the characteristicValueForeignKey1 for this Entity
     * @return characteristicValueForeignKey1
	 */	
  public String getCharacteristicValueForeignKey1() {
            return this.characteristicValueForeignKey1;
        }
        
  	   
  
  /**
   * Set the characteristicValueForeignKey1 for this Entity.
     * @param value the characteristicValueForeignKey1
	 */		
  public void setCharacteristicValueForeignKey1(String value) {
            this.characteristicValueForeignKey1=value;
        }
        
         	   
  
  
   
  
  /**
	 * Get the characteristicValueFK2 for this Entity
     * @return characteristicValueFK2
	 */	
  public String getCharacteristicValueFK2() {
            return this.characteristicValueFK2;
        }
        
  	   
  
  /**
   * Set the characteristicValueFK2 for this Entity.
     * @param value the characteristicValueFK2
	 */		
  public void setCharacteristicValueFK2(String value) {
            this.characteristicValueFK2=value;
        }
        
         	   
  
  
   
  
  /**
	 * Get the characteristicValueFK5 for this Entity
     * @return characteristicValueFK5
	 */	
  public String getCharacteristicValueFK5() {
            return this.characteristicValueFK5;
        }
        
  	   
  
  /**
   * Set the characteristicValueFK5 for this Entity.
     * @param value the characteristicValueFK5
	 */		
  public void setCharacteristicValueFK5(String value) {
            this.characteristicValueFK5=value;
        }
        
         	   
  
  
  
  
   
  
  /**
	 * Get the characteristicValue for this Entity
     * @return characteristicValue
	 */	
  public String getCharacteristicValue() {
            return this.characteristicValue;
        }
        
  	   
  
  /**
   * Set the characteristicValue for this Entity.
     * @param value the characteristicValue
	 */		
  public void setCharacteristicValue(String value) {
            this.characteristicValue=value;
        }
        
         	   
  
  
   
  
  /**
	 * Get the adhocCharacteristicValue for this Entity
     * @return adhocCharacteristicValue
	 */	
  public String getAdhocCharacteristicValue() {
            return this.adhocCharacteristicValue;
        }
        
  	   
  
  /**
   * Set the adhocCharacteristicValue for this Entity.
     * @param value the adhocCharacteristicValue
	 */		
  public void setAdhocCharacteristicValue(String value) {
            this.adhocCharacteristicValue=value;
        }
        
         	   
  
  
   
  
  /**
	 * Get the characteristicValueFK3 for this Entity
     * @return characteristicValueFK3
	 */	
  public String getCharacteristicValueFK3() {
            return this.characteristicValueFK3;
        }
        
  	   
  
  /**
   * Set the characteristicValueFK3 for this Entity.
     * @param value the characteristicValueFK3
	 */		
  public void setCharacteristicValueFK3(String value) {
            this.characteristicValueFK3=value;
        }
        
         	   
  
  
   
  
  /**
	 * Get the characteristicValueFk4 for this Entity
     * @return characteristicValueFk4
	 */	
  public String getCharacteristicValueFk4() {
            return this.characteristicValueFk4;
        }
        
  	   
  
  /**
   * Set the characteristicValueFk4 for this Entity.
     * @param value the characteristicValueFk4
	 */		
  public void setCharacteristicValueFk4(String value) {
            this.characteristicValueFk4=value;
        }
        
         	
  /**
  * Get the version condition value
  * @return The version
  */
  public long getVersion() {
          // Returns the version value used for optimistic locking.
          return this.version;
        }
  
  /**
  * Sets the version for optimistic locking
  * @param newVersion The new version value
  */
  public void setVersion(long newVersion) {
        this.version=newVersion;
  }
  
  @Override
    public String toString() {
        // The id must be set; a null id makes this throw NullPointerException.
        return "Entity: " + this.id.toString();
    }

}
