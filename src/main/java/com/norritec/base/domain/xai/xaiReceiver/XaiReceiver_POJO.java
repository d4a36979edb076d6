/*
 * Plain mutable holder for a receiver's stored state: scalar settings, two related objects held
 * whole, five references held only by their ids, three child sets, a version counter and a set of
 * language entities. Each getter returns its field as it is and each setter replaces it, with no
 * checks or copies. Only toString depends on other state, since it reads the id.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.domain.xai.xaiClass.XaiClass_POJO;
import com.norritec.base.domain.xai.xaiExecuter.XaiExecuter_POJO;
import com.norritec.base.domain.xai.xaiInService.XaiInService_POJO_Id;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection_POJO_Id;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection_POJO_Id;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue_POJO_Id;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic_POJO_Id;

import java.util.HashSet;
import java.util.Set;

public class XaiReceiver_POJO {
	private XaiReceiver_POJO_Id id;    
    private com.norritec.base.api.datatypes.Bool isActive;
    private java.math.BigInteger readInterval;
    /**
     * Message encoding is kept as a generic lookup object here, while XaiReceiver_Gen returns it
     * typed as MessageEncodingLookup.
     */
    private com.norritec.base.support.api.HibernatePOJOLookup messageEncoding;
    private com.norritec.base.api.datatypes.Time startTime;
    private java.math.BigInteger duration;
    private java.lang.String scanDirectory;
    private java.lang.String scanFile;
    private com.norritec.base.api.datatypes.Bool isSequentialExecution;
	/**
	 * Executer and class are held as whole related objects, unlike the five references below,
	 * which carry only the target's id.
	 */
	private XaiExecuter_POJO executer;
	private XaiClass_POJO xaiClass;
	private XaiJmsTopic_POJO_Id xaiJmsTopicId;
	private XaiJmsQueue_POJO_Id xaiJmsQueueId;
	private XaiJmsConnection_POJO_Id xaiJmsConnectionId;
	private XaiJdbcConnection_POJO_Id xaiJdbcConnectionId;
	private XaiInService_POJO_Id xaiServiceId;
	/**
	 * Groups, responses and contexts start as empty sets, so their getters return a non-null set
	 * until a setter replaces it. The sets are raw, so element types are not checked.
	 */
	private Set groups = new HashSet();
	private Set responses  = new HashSet();
	private Set contexts  = new HashSet();
	/**
	 * Version is public and can be changed directly as well as through getVersion and setVersion.
	 */
	public long version;
	/**
	 * Unlike the three child sets, languageEntities has no initial value. getLanguageEntities
	 * returns null until setLanguageEntities is called.
	 */
	public Set languageEntities;

	public XaiReceiver_POJO_Id getId() {
		return id;
    }
    public void setId(XaiReceiver_POJO_Id newId) {
    	this.id = newId;
    }
	public com.norritec.base.api.datatypes.Bool getIsActive() {
		return isActive;
    }
    public void setIsActive(com.norritec.base.api.datatypes.Bool value){
    	this.isActive = value;
    }
	public java.math.BigInteger getReadInterval() {
		return readInterval;
    }
    public void setReadInterval(java.math.BigInteger value){
    	this.readInterval = value;
    }
	public com.norritec.base.support.api.HibernatePOJOLookup getMessageEncoding() {
		return messageEncoding;
    }
    public void setMessageEncoding(com.norritec.base.support.api.HibernatePOJOLookup value){
    	this.messageEncoding = value;
    }
	public com.norritec.base.api.datatypes.Time getStartTime() {
		return startTime;
    }
    public void setStartTime(com.norritec.base.api.datatypes.Time value){
    	this.startTime = value;
    }
	public java.math.BigInteger getDuration() {
		return duration;
    }
    public void setDuration(java.math.BigInteger value){
    	this.duration = value;
    }
	public java.lang.String getScanDirectory() {
		return scanDirectory;
    }
    public void setScanDirectory(java.lang.String value){
    	this.scanDirectory = value;
    }
	public java.lang.String getScanFile() {
		return scanFile;
    }
    public void setScanFile(java.lang.String value){
    	this.scanFile = value;
    }
	public com.norritec.base.api.datatypes.Bool getIsSequentialExecution() {
		return isSequentialExecution;
    }
    public void setIsSequentialExecution(com.norritec.base.api.datatypes.Bool value){
    	this.isSequentialExecution = value;
    }
    public XaiExecuter_POJO getExecuter(){
    	return executer;
    }
    public void setExecuter(XaiExecuter_POJO theValue){
    	executer = theValue;
    }
    public XaiClass_POJO getXaiClass(){
    	return xaiClass;
    }
    public void setXaiClass(XaiClass_POJO theValue){
    	xaiClass = theValue;
    }
	public XaiJmsTopic_POJO_Id getXaiJmsTopicId() {
		return xaiJmsTopicId;
    }
    public void setXaiJmsTopicId(XaiJmsTopic_POJO_Id newId){
    	this.xaiJmsTopicId = newId;
    }
	public XaiJmsQueue_POJO_Id getXaiJmsQueueId() {
		return xaiJmsQueueId;
    }
    public void setXaiJmsQueueId(XaiJmsQueue_POJO_Id newId){
    	this.xaiJmsQueueId = newId;
    }
	public XaiJmsConnection_POJO_Id getXaiJmsConnectionId() {
		return xaiJmsConnectionId;
    }
    public void setXaiJmsConnectionId(XaiJmsConnection_POJO_Id newId){
    	this.xaiJmsConnectionId = newId;
    }
	public XaiJdbcConnection_POJO_Id getXaiJdbcConnectionId() {
		return xaiJdbcConnectionId;
    }
    public void setXaiJdbcConnectionId(XaiJdbcConnection_POJO_Id newId){
    	this.xaiJdbcConnectionId = newId;
    }
	public XaiInService_POJO_Id getXaiServiceId() {
		return xaiServiceId;
    }
    public void setXaiServiceId(XaiInService_POJO_Id newId){
    	this.xaiServiceId = newId;
    }
    public Set getGroups(){
		return groups;
	}
	/**
	 * The given set is stored by reference, not copied, so later changes the caller makes to it
	 * show up here. The same holds for setResponses and setContexts.
	 */
	public void setGroups(Set newSet){
		groups = newSet;
	}
    public Set getResponses(){
		return responses;
	}
	public void setResponses(Set newSet){
		responses = newSet;
	}
    public Set getContexts(){
		return contexts;
	}
	public void setContexts(Set newSet){
		contexts = newSet;
	}
	public long getVersion() {
	    return version;
	  }
	public void setVersion(long newVersion) {
	    version = newVersion;
	  }
	public Set getLanguageEntities() {
	    return languageEntities;
  	}
  	/**
  	 * Null is accepted and stored as is.
  	 */
  	public void setLanguageEntities(Set newLanguageEntities) {
  		languageEntities = newLanguageEntities;
  	}
	/**
	 * Builds "Entity: " followed by the id's own string form. id must be set first: with a null id
	 * this throws NullPointerException rather than returning text.
	 */
	public String toString(){
	    return "Entity: " + id.toString();
	  }
}
