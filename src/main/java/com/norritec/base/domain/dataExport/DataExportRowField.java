/*
 * Holds one named value of an exported row, with a flag saying whether it must be redacted and an
 * optional list of prime keys. The name is fixed at construction, while the value, the flag and
 * the prime keys can be replaced through setters.
 */
package com.norritec.base.domain.dataExport;

import java.util.List;

/**
 * This class represents the value of an exported row field together with
 * whether it must be redacted.
 */
public class DataExportRowField {

    private String fieldName;
    /**
     * The constructor does not set this, so it stays null until setPrimeKeys is called, and
     * toString prints null until then.
     */
    private List<String> primeKeys;
    private Object data;
    private boolean isRedactionRequired;
    
    /**
     * Both data and the redaction flag can be changed after construction through their setters.
     */
    public DataExportRowField(String fieldName, Object data, boolean isRedactionRequired) {
        this.fieldName = fieldName;
        this.data = data;
        this.isRedactionRequired = isRedactionRequired;
    }
    /**
     * @return fieldName
     */
    public String getFieldName() {
        return fieldName;
    }
    /**
     * @return data
     */
    public Object getData() {
        return data;
    }
    /**
     * @param data
     */
    public void setData(Object data) {
        this.data = data;
    }
    public boolean isRedactionRequired() {
        return isRedactionRequired;
    }
    public void setRedactionRequired(boolean isRedactionRequired) {
        this.isRedactionRequired = isRedactionRequired;
    }
    public List<String> getPrimeKeys() {
        return primeKeys;
    }
    public void setPrimeKeys(List<String> primeKeys) {
        this.primeKeys = primeKeys;
    }
    
  @Override
  public String toString() {
      return "DataExportRowField [fieldName="
              + fieldName
              + ", primeKeys="
              + primeKeys
              + ", data="
              + data
              + ", isRedactionRequired="
              + isRedactionRequired
              + "]";
  }
    
}
