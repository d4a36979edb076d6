/*
 * Plain bean with the same columns as the entity plus a POJO composite id and a version. Every
 * setter stores its argument unchanged, with no length handling. Unlike the DTO, whose string
 * fields start as "", this bean's fields start as null. toString reports only the id.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

public class F1MobileDataTerminalCharacteristic_POJO {
	
	/**
	 * The id is null until setId is called, and toString needs it to be set.
	 */
	private F1MobileDataTerminalCharacteristic_POJO_Id id;
    private String characteristicValueForeignKey1;
    private String characteristicValueFK2;
    private String characteristicValueFK5;
    private String characteristicValue;
    private String adhocCharacteristicValue;
    private String searchCharacteristicValue;
    private String characteristicValueFK3;
    private String characteristicValueFk4;
    /**
     * Unlike the other fields, the version is public, so it can be written directly as well as
     * through setVersion.
     */
    public long version;
    
    //GET METHODS
    
	public F1MobileDataTerminalCharacteristic_POJO_Id getId() {
        return id;
    }
	
	public String getCharacteristicValueForeignKey1() {
		return characteristicValueForeignKey1;
	}

	public String getCharacteristicValueFK2() {
		return characteristicValueFK2;
	}

	public String getCharacteristicValueFK5() {
		return characteristicValueFK5;
	}

	public String getCharacteristicValue() {
		return characteristicValue;
	}

	public String getAdhocCharacteristicValue() {
		return adhocCharacteristicValue;
	}

	public String getSearchCharacteristicValue() {
		return searchCharacteristicValue;
	}

	public String getCharacteristicValueFK3() {
		return characteristicValueFK3;
	}

	public String getCharacteristicValueFk4() {
		return characteristicValueFk4;
	}
	
	 public long getVersion() {
	        return version;
	    }
    
    //SET METHODS

	public void setId(F1MobileDataTerminalCharacteristic_POJO_Id newId) {
        this.id = newId;
    }
	
	public void setCharacteristicValueForeignKey1(String value) {
		this.characteristicValueForeignKey1 = value;
	}

	public void setCharacteristicValueFK2(String value) {
		this.characteristicValueFK2 = value;
	}

	public void setCharacteristicValueFK5(String value) {
		this.characteristicValueFK5 = value;
	}

	public void setCharacteristicValue(String value) {
		this.characteristicValue = value;
	}

	public void setAdhocCharacteristicValue(String value) {
		this.adhocCharacteristicValue = value;
	}

	public void setSearchCharacteristicValue(String value) {
		this.searchCharacteristicValue = value;
	}

	public void setCharacteristicValueFK3(String value) {
		this.characteristicValueFK3 = value;
	}

	public void setCharacteristicValueFk4(String value) {
		this.characteristicValueFk4 = value;
	}
	
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
    
    @Override
    public String toString() {
       // Calls id.toString() without a null check, so this throws NullPointerException if setId
       // was never called or was given null.
       return "Entity: " + id.toString();
    }
}
