package com.norritec.base.domain.cryptography;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Plain Hibernate mapping of a cryptography key row. keyStatus is held as a HibernatePOJOLookup
 * here, not the KeyStatusLookup that CryptographyKey_Per uses.
 */
public class CryptographyKey_POJO {
  
  /**
   * Primary Key
   */
  private CryptographyKey_POJO_Id id;

  private String keyAliasId;

  private HibernatePOJOLookup keyStatus;

  private String publicKey;

  private DateTime creationDateTime;

  private String keyFingerprint;

  /**
   * Row version number. It is public, so it can be read or written without the accessors.
   */
  public long version;


  /**
   * Gets the id for this HibernatePOJO entity.
   * @return CryptographyKey_POJO_Id
   */
  public CryptographyKey_POJO_Id getId() {
    return id;
  }

  /**
   * Sets the id for this HibernatePOJO entity. Should be invoked with a CryptographyKey_POJO_Id.
   * @param newId
   */
  public void setId(CryptographyKey_POJO_Id newId) {
    this.id = newId;
  }

  /**
   * Getter for the keyAliasId value
   * @return String   
   */
  public String getKeyAliasId(){
    return this.keyAliasId;
  }

  /**
   * Setter for the keyAliasId value
   * @param value String
   */
  public void setKeyAliasId(String value){    
    this.keyAliasId = value;
  }

  /**
   * Getter for the keyStatus value
   * @return HibernatePOJOLookup   
   */
  public HibernatePOJOLookup getKeyStatus(){
    return this.keyStatus;
  }

  /**
   * Setter for the keyStatus value
   * @param value HibernatePOJOLookup
   */
  public void setKeyStatus(HibernatePOJOLookup value){    
    this.keyStatus = value;
  }

  /**
   * Getter for the publicKey value
   * @return String   
   */
  public String getPublicKey(){
    return this.publicKey;
  }

  /**
   * Setter for the publicKey value
   * @param value String
   */
  public void setPublicKey(String value){    
    this.publicKey = value;
  }

  /**
   * Getter for the creationDateTime value
   * @return DateTime   
   */
  public DateTime getCreationDateTime(){
    return this.creationDateTime;
  }

  /**
   * Setter for the creationDateTime value
   * @param value DateTime
   */
  public void setCreationDateTime(DateTime value){    
    this.creationDateTime = value;
  }

  /**
   * Getter for the keyFingerprint value
   * @return String   
   */
  public String getKeyFingerprint(){
    return this.keyFingerprint;
  }

  /**
   * Setter for the keyFingerprint value
   * @param value String
   */
  public void setKeyFingerprint(String value){    
    this.keyFingerprint = value;
  }

  /**
   * @return long the version number
   */
  public long getVersion() {
    return version;
  }

  /**
   * @param newVersion the version number
   */
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  @Override
  public String toString() {
    // Throws NullPointerException when no id has been set.
    return "Entity: " + id.toString();
  }

}
