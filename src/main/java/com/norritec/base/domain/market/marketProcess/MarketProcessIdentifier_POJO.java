package com.norritec.base.domain.market.marketProcess;

/**
 * POJO class for entity MarketProcessIdentifier
 * 
 */
public class MarketProcessIdentifier_POJO {

    /** The id. */
    private MarketProcessIdentifier_POJO_Id id;

    /** Value for property marketProcessIdentifierValue. */
    private String marketProcessIdentifierValue;
    
    /**  Optimistic Locking Property **/
    public long version;

    /**
     * Get the id
     * @return id
     */
    public MarketProcessIdentifier_POJO_Id getId() {
        return id;
    }
    /**
     * Set the id
     * @param newId new value
     */
    public void setId(MarketProcessIdentifier_POJO_Id newId) {
        // Must be set before toString is called, because toString dereferences id.
        id = newId;
    }
    /** 
     * Getter for marketProcessIdentifierValue.
     * @return The value for marketProcessIdentifierValue.
     */
    public String getMarketProcessIdentifierValue() {
        return marketProcessIdentifierValue;
    }
    
    /** 
     * Setter for marketProcessIdentifierValue.
     * @param value The new value for marketProcessIdentifierValue.
     */
    public void setMarketProcessIdentifierValue(String value) {
        this.marketProcessIdentifierValue = value;
    }

    /**
     * Get the version
     * @return version
     */
    public long getVersion() {
        return this.version;
    }

    /**
     * Set the version
     * @param newVersion new value
     */
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Throws NullPointerException if no id has been set.
        return "Entity: " + id.toString();
    }
}
