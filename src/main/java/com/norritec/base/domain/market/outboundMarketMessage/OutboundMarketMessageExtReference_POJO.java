package com.norritec.base.domain.market.outboundMarketMessage;

/**
 * Holds the key, value and version as plain fields, with no checks on set.
 */
public class OutboundMarketMessageExtReference_POJO {

    /**
     * The id of this entity.
     */
    private OutboundMarketMessageExtReference_POJO_Id id;

    /**
     * The external reference value.
     */
    private String externalReferenceValue;

    /**
     * The version number of this entity.
     */
    public long version;

    public OutboundMarketMessageExtReference_POJO() {
        super();
    }

    /**
     * @return Returns the id.
     */
    public OutboundMarketMessageExtReference_POJO_Id getId() {
        return id;
    }

    /**
     * @param newId The id to set.
     */
    public void setId(OutboundMarketMessageExtReference_POJO_Id newId) {
        this.id = newId;
    }

    /**
     * @return Returns the externalReferenceValue.
     */
    public String getExternalReferenceValue() {
        return externalReferenceValue;
    }

    /**
     * @param value The externalReferenceValue to set.
     */
    public void setExternalReferenceValue(String value) {
        externalReferenceValue = value;
    }

    /**
     * @return Returns the version.
     */
    public long getVersion() {
        return version;
    }

    /**
     * @param newVersion The version to set.
     */
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    @Override
    public String toString() {
        // The id must be set; with a null id this throws NullPointerException.
        return "Entity: " + this.id.toString();
    }
}
