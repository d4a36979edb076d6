/*
 * Plain holder for the key, the characteristic values and the version of a detail element. Each
 * setter stores its value as given, with no length check and no conversion, unlike the DTO
 * setters. The fields start as null, or 0 for the version. toString reads the key and reports the
 * record as "Entity: " followed by the key's own text.
 */
package com.norritec.base.domain.processManagement.processStore;

public class ProcessStoreDetailElements_POJO
{

    /**
     * Holds a ProcessStoreDetailElements_POJO_Id rather than the ProcessStoreDetailElements_Id
     * key.
     */
    private ProcessStoreDetailElements_POJO_Id id;
    private String characteristicValueForeignKey1;
    private String    characteristicValueFK2;
    private String    characteristicValueFK5;
    private String    characteristicValue;
    private String adhocCharacteristicValue;
    private String    searchCharacteristicValue;
    private String    characteristicValueFK3;
    private String    characteristicValueFk4;

    /**
     * Public as well as reachable through getVersion and setVersion, so code can change it
     * directly, bypassing the setter.
     */
    public long version;

    /**
     * Return the "Id" value, which is the key object for this entity.
     *
     */
    public ProcessStoreDetailElements_POJO_Id getId()
    {
        return id;
    }
    /**
     * Set the "Id" field.
    */
    public void setId(ProcessStoreDetailElements_POJO_Id newId)
    {
        id = newId;
    }

    public String getCharacteristicValueForeignKey1()
    {
        return characteristicValueForeignKey1;
    }
    public void setCharacteristicValueForeignKey1(String value)
    {
        // The value is stored as given, so null and strings longer than the column limit are kept
        // unchanged.
        characteristicValueForeignKey1 = value ;
    }

    public String getCharacteristicValueFK2()
    {
        return characteristicValueFK2;
    }
    public void setCharacteristicValueFK2(String value)
    {
        characteristicValueFK2 = value ;
    }

    public String getCharacteristicValueFK5()
    {
        return characteristicValueFK5;
    }
    public void setCharacteristicValueFK5(String value)
    {
        characteristicValueFK5 = value ;
    }

    public String getCharacteristicValue()
    {
        return characteristicValue;
    }
    public void setCharacteristicValue(String value)
    {
        characteristicValue = value ;
    }

    public String getAdhocCharacteristicValue()
    {
        return adhocCharacteristicValue;
    }
    public void setAdhocCharacteristicValue(String value)
    {
        adhocCharacteristicValue = value ;
    }

    public String getSearchCharacteristicValue()
    {
        return searchCharacteristicValue;
    }
    public void setSearchCharacteristicValue(String value)
    {
        searchCharacteristicValue = value ;
    }

    public String getCharacteristicValueFK3()
    {
        return characteristicValueFK3;
    }
    public void setCharacteristicValueFK3(String value)
    {
        characteristicValueFK3 = value ;
    }

    public String getCharacteristicValueFk4()
    {
        return characteristicValueFk4;
    }
    public void setCharacteristicValueFk4(String value)
    {
        characteristicValueFk4 = value ;
    }




 public long getVersion()
 {
     return version;
 }

 /**
  * Set the version field.
  */
 public void setVersion(long newVersion)
 {
     this.version = newVersion;
 }
 public String toString()
 {
     // Calls toString on the key, so calling this before setId has supplied a key throws
     // NullPointerException.
     return "Entity: " + id.toString();
 }
}
