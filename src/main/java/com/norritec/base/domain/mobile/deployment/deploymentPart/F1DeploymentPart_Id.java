package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for a deployment part, stored in column F1_DEPLOYMENT_PART_CD.
 */
public class F1DeploymentPart_Id extends StringId<F1DeploymentPart> {
   /**
    * Maximum code length. F1DeploymentPart_POJO_Id.FIELD_SIZE carries the same value, so change
    * both together.
    */
   public static final int FIELD_SIZE = 12;
   /**
    * Shared NULL id. Code checks for "no deployment part" with isNull() rather than comparing
    * against a new instance.
    */
   public static final F1DeploymentPart_Id NULL = new F1DeploymentPart_Id("");

   /**
    * Creates an instance of this class associated with the <code>F1DeploymentPart</code> class with the
    * given map of <code>idElements</code>.
    * 
    * @param valuePairs
    */
   public F1DeploymentPart_Id(Map valuePairs) {
      super(valuePairs);
   }

   /**
    * Get the name of the corresponding field to the Id in the data store.
    */
   @Override
   public String getFieldName() {
      return "F1_DEPLOYMENT_PART_CD";
   }

   /**
    * Return the entity name associated with this Id type
    * 
    * @return The entity name.
    */
   @Override
   public String getEntityName() {
      return "f1DeploymentPart";
   }

   /**
    * Get the maximum size that this field.
    * 
    */
   @Override
   public int fieldSize() {
      return FIELD_SIZE;
   }

   @Override
   protected Class getUserTypeClass() {
      // Ids of this class are persisted through StringIdType.
      return StringIdType.class;
   }

   @Override
   public Class<F1DeploymentPart> getEntityInterface() {
      return F1DeploymentPart.class;
   }

   /**
    * Creates an id from the given deployment part code.
    * 
    * @param f1DeploymentPart
    */
   public F1DeploymentPart_Id(String f1DeploymentPart) {
      super(f1DeploymentPart);
   }
}
