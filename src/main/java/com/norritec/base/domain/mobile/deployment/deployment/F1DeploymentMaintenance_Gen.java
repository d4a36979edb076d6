/*
 * Page maintenance base for the deployment entity. STRUCTURE names the header key and the row
 * fields of the page, each as a typed field object built from its column name. The final methods
 * take the framework's generic entity and DTO types, cast them to F1Deployment, F1Deployment_DTO
 * or F1Deployment_Id, and pass them on to overloads of the same name. Those overloads are empty,
 * except copyEntityRoot, which calls privateCopyEntity, so a subclass changes behavior by
 * overriding the typed versions. DEFAULTS declares no members.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.F1DeploymentStatusLookup;
import com.norritec.base.api.lookup.F1DeploymentUptoDateLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class F1DeploymentMaintenance_Gen extends EntityPageMaintenance<F1Deployment> {

	public interface STRUCTURE {

		public interface HEADER {
			/**
			 * Header key field; the row structure also declares a field with the same column name.
			 */
			StringHeaderField F1_DEPLOYMENT_ID = new StringHeaderField("F1_DEPLOYMENT_ID");
		}
		
		/**
		 * The business object to which this entity belongs.
		 */
		StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
		
		/**
		 * The version of the client
		 */
		StringRowField F1_CLIENT_VERSION = new StringRowField("F1_CLIENT_VERSION");
		
		/**
		 * The date and time of the deployment.
		 */
		DateTimeRowField F1_DEPLOYMENT_DTTM = new DateTimeRowField("F1_DEPLOYMENT_DTTM");
		
		/**
		 * The unique id of the deployment.
		 */
		StringRowField F1_DEPLOYMENT_ID = new StringRowField("F1_DEPLOYMENT_ID");
		
		/**
		 * The status of the deployment.
		 */
		LookupRowField<F1DeploymentStatusLookup, F1DeploymentStatusLookup>F1_DEPLOYMENT_STATUS_FLG = new LookupRowField<F1DeploymentStatusLookup, F1DeploymentStatusLookup>("F1_DEPLOYMENT_STATUS_FLG");
		
		/**
		 * The type of the deployment.
		 */
		StringRowField F1_DEPLOYMENT_TYPE_CD = new StringRowField("F1_DEPLOYMENT_TYPE_CD");
		
		/**
		 * Whether the deployment is up to date.
		 */
		LookupRowField<F1DeploymentUptoDateLookup, F1DeploymentUptoDateLookup>F1_DEPLOYMENT_UPTO_DATE_FLG = new LookupRowField<F1DeploymentUptoDateLookup, F1DeploymentUptoDateLookup>("F1_DEPLOYMENT_UPTO_DATE_FLG");
		
		/**
		 * The user who initiated the deployment.
		 */
		StringRowField F1_DEPLOYMENT_USER_ID = new StringRowField("F1_DEPLOYMENT_USER_ID");
		
		/**
		 * The release version of the client
		 */
		StringRowField F1_RELEASE_VERSION = new StringRowField("F1_RELEASE_VERSION");
		
		/**
		 * The SDK metadata of the deployment.
		 */
		StringRowField F1_SDK_METADATA = new StringRowField("F1_SDK_METADATA");
		
		
		StringRowField LANGUAGE_CD = new StringRowField("LANGUAGE_CD");
		
		/**
		 * The date and time at which one or several of the values on the database record were last updated.
		 */
		DateTimeRowField LAST_UPDATE_DTTM = new DateTimeRowField("LAST_UPDATE_DTTM");
		/**
		 * The version column is read as a big integer field, not as text.
		 */
		BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
	}
	
	public interface DEFAULTS {
		
	}
	/**
	 * Final so this cast always runs; without the cast the call would resolve to this same method
	 * and recurse. A source entity that is not an F1Deployment throws ClassCastException.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement,(F1Deployment)sourceEntity);
	}
	
	/**
	 * Both the DTO and the original entity are cast, so a DTO of another class fails here before
	 * any hook runs.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement,(F1Deployment_DTO)newDTO,(F1Deployment)originalEntity);
	}
	
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement,(F1Deployment)targetEntity);
	}
	
	/**
	 * Unlike the change hooks, the add hooks get no entity before the add, only the new DTO.
	 */
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement,(F1Deployment_DTO)newDTO);
	}
	
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement,(F1Deployment)newEntity);
	}
	
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement,(F1Deployment)targetEntity);
	}
	
	/**
	 * Casting the id to F1Deployment_Id selects the typed overload; an id of another class throws
	 * ClassCastException.
	 */
	protected final F1Deployment copyEntityRoot(F1Deployment original, Map<String, Object> newIdFields, EntityId<? super F1Deployment> newId, DataElementDefinition childDefinition) {
		return copyEntityRoot(original,newIdFields,(F1Deployment_Id)newId,childDefinition);
	}
	
	/**
	 * Empty by default; override it to adjust the page element after the deployment has been read.
	 */
	protected void afterReadRoot(DataElement targetElement, F1Deployment sourceF1Deployment){}
	
	protected void beforeChangeRoot(DataElement sourceElement, F1Deployment_DTO newDTO, F1Deployment originalF1Deployment){}
	
	protected void afterChangeRoot(DataElement sourceElement, F1Deployment targetF1Deployment){}
	
	protected void beforeAddRoot(DataElement sourceElement, F1Deployment_DTO newDTO){}
	
	protected void afterAddRoot(DataElement sourceElement, F1Deployment newF1Deployment){}
	
	protected void aboutToDeleteRoot(DataElement sourceElement, F1Deployment targetF1Deployment){}
	
	/**
	 * Default copy hands the typed id and the new key fields to privateCopyEntity and returns its
	 * result.
	 */
	protected F1Deployment copyEntityRoot(F1Deployment originalF1Deployment, Map<String, Object> newIdFields, F1Deployment_Id newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(originalF1Deployment,newIdFields,newId,childDefinition);
	}
}
