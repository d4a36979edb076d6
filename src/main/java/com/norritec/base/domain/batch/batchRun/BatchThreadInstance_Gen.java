/*
 * Base class for the batch thread instance business class, placing it on AbstractBusinessEntity.
 * Field accessors and DTO methods are concrete but throw UnsupportedOperationException, so a
 * subclass that lacks an override fails only when the method is called. The behavioural methods
 * are abstract and must be implemented by the business subclass. The file details handler relies
 * on the getDTO and setDTO pair working together.
 */
package com.norritec.base.domain.batch.batchRun;

/**
 * \brief Generated persistence base class for an entity's business class.
 */
public abstract class BatchThreadInstance_Gen
  extends com.norritec.base.support.api.AbstractBusinessEntity<BatchThreadInstance>
{
	/**
	 * Get a properly typed reference to the entity.
	 */
   protected BatchThreadInstance thisEntity() { return (BatchThreadInstance) this; }

   /**
    * Every concrete accessor here throws unless overridden; the compiler does not enforce these
    * overrides as it does the abstract methods below.
    */
   public BatchThreadInstance_Id getId(){
      throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public java.math.BigInteger getRecordsProcessed(){
      throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public java.math.BigInteger getRecordsInError(){
      throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public java.lang.String getRestartData(){
      throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public java.lang.String getFileDetails(){
      throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public com.norritec.base.api.datatypes.DateTime getEndDateTime(){
      throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public com.norritec.base.api.datatypes.DateTime getStartDateTime(){
      throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

	/**
	 * Modify the entity with a DTO.
	 * \param lowestDto DTO to modify with.
	 */
   public void setDTO(BatchThreadInstance_DTO lowestDto){
      // BatchThreadInstanceFileDetailsHandler calls this with a DTO taken from getDTO after
      // changing its file details.
      throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

	/**
	 * Create a DTO for this entity.
	 */
   public BatchThreadInstance_DTO getDTO(){
      throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * Declared abstract, so a concrete subclass must supply these before it compiles.
    */
   public abstract StatisticsHelper computeStatistics();

   public abstract com.norritec.base.api.datatypes.TimeInterval getRunDuration();

   public abstract com.norritec.base.api.datatypes.DateTime getInstanceStartDateTime();

   public abstract void logMessage(com.norritec.shared.common.ServerMessage serverMessage, com.norritec.base.api.lookup.MessageSeverityLookup severity);

   public abstract java.util.List getStartEndMessages();

   public abstract java.lang.String getInstanceEndTime();

   public abstract com.norritec.base.domain.common.message.MessageLog getLastMessage();

	/// Overridden by generated persistence code.
	public void setDTO(com.norritec.base.api.DataTransferObject<BatchThreadInstance> dto){
    	// Generic overload for any DTO of this entity type; it throws unless overridden, just like
    	// the typed form.
    	throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

	/**
	 * Throws unless overridden, so owning lists are only available from the subclass.
	 */
	public java.util.List<com.norritec.base.api.SimpleEntityList<BatchThreadInstance>> getOwningLists(){
      throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
   }



}
