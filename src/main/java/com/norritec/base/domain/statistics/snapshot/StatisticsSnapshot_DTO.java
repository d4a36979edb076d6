/*
 * Carries a statistics snapshot's field values between callers and the entity: the capture
 * timestamp, two XML documents, status, timestamps, archiving data and three foreign keys.
 * References to the user, statistics and business object are kept as id values, and the fetch
 * methods resolve them to entities on demand. newEntity builds the matching entity from this DTO's
 * state, and the version field is exposed through the Versioned interface.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.statistics.Statistics;
import com.norritec.base.domain.statistics.Statistics_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

public class StatisticsSnapshot_DTO extends AbstractDataTransferObject<StatisticsSnapshot> implements Versioned {
   /**
    * Read and written through the Versioned interface; as a primitive long it starts at zero.
    */
   private long version;
   private DateTime snapshotCaptureDttm = null;
   /**
    * Holds a DOM Document, not text; the setter stores the reference it is given without copying
    * it.
    */
   private Document snapshotXmlDataArea = null;
   private Document businessObjectXMLDataArea = null;
   /**
    * Starts as an empty string rather than null, so getStatus returns null only after a caller
    * explicitly sets null.
    */
   private String status = "";
   private DateTime creationDateTime = null;
   private DateTime statusDateTime = null;
   private Date ilmDate = null;
   /**
    * Defaults to Bool.FALSE, so a new DTO is not eligible for archiving unless a caller sets it.
    */
   private Bool isEligibleForArchiving = Bool.FALSE;
   /**
    * The three ids below have no default and are null until set; the fetch methods treat a null
    * reference and an id whose isNull is true the same way.
    */
   private User_Id captureByUserId;
   private Statistics_Id statisticsId;
   private BusinessObject_Id businessObjectId;
   

    public String entityName()
    {
         // Matches the entity name returned by StatisticsSnapshot_Id and
         // StatisticsSnapshot_POJO_Id.
         return "statisticsSnapshot";
    }

    public StatisticsSnapshot_Id getId() {
        // Narrows the id held by the base class; a ClassCastException follows if some other id
        // type was stored there.
        return (StatisticsSnapshot_Id) getAbstractId();
    }
   public long getVersion()
   {
      return version;
   }
   
   public void setVersion(long newVersion)
   {
      version = newVersion;
   }

   /**
    * Captured Timestamp
    */
   public DateTime getSnapshotCaptureDttm()
   {
      return snapshotCaptureDttm;
   }
   
   public void setSnapshotCaptureDttm(DateTime value)
   {
      snapshotCaptureDttm = value;
   }
   /**
    * The field used to store the Statistics Data in XML Document format.
    */
   public Document getSnapshotXmlDataArea()
   {
      return snapshotXmlDataArea;
   }
   
   public void setSnapshotXmlDataArea(Document value)
   {
      snapshotXmlDataArea = value;
   }
   /**
    * The field used to store the Business Object Data in XML Document format.
    */
   public Document getBusinessObjectXMLDataArea()
   {
      return businessObjectXMLDataArea;
   }
   
   public void setBusinessObjectXMLDataArea(Document value)
   {
      businessObjectXMLDataArea = value;
   }
   /**
    * Capture request status.
    */
   public String getStatus()
   {
      return status;
   }
   
   public void setStatus(String value)
   {
      status = value;
   }
   /**
    * Creation date and time
    */
   public DateTime getCreationDateTime()
   {
      return creationDateTime;
   }
   
   public void setCreationDateTime(DateTime value)
   {
      creationDateTime = value;
   }
   /**
    * Status Date Time
    */
   public DateTime getStatusDateTime()
   {
      return statusDateTime;
   }
   
   public void setStatusDateTime(DateTime value)
   {
      statusDateTime = value;
   }
   /**
    * The date when the Ilm Archive happened.
    */
   public Date getIlmDate()
   {
      return ilmDate;
   }
   
   public void setIlmDate(Date value)
   {
      ilmDate = value;
   }
   /**
    * Indicates if the record is eligible for archiving.
    */
   public Bool getIsEligibleForArchiving()
   {
      return isEligibleForArchiving;
   }
   
   public void setIsEligibleForArchiving(Bool value)
   {
      isEligibleForArchiving = value;
   }

   public User_Id getCaptureByUserId()
   {
      return captureByUserId;
   }
   
   /**
    * Store ID of User who started the Capture.
    */
   public void setCaptureByUserId(User_Id theValue)
   {
      captureByUserId = theValue;
   }

   public User fetchCaptureByUser()
   {
      User_Id id = getCaptureByUserId();
      // Both a missing id and an id that reports isNull give null, so callers need only one check.
      if (id == null || id.isNull())
      {
         return null;
      }
      // Resolves the user entity through the id object itself.
      return id.getEntity();
   }

   public Statistics_Id getStatisticsId()
   {
      return statisticsId;
   }
   
   /**
    * Statistics Foreign Key
    */
   public void setStatisticsId(Statistics_Id theValue)
   {
      statisticsId = theValue;
   }

   public Statistics fetchStatistics()
   {
      Statistics_Id id = getStatisticsId();
      // Same null handling as fetchCaptureByUser.
      if (id == null || id.isNull())
      {
         return null;
      }
      return id.getEntity();
   }

   public BusinessObject_Id getBusinessObjectId()
   {
      return businessObjectId;
   }
   
   /**
    * Business Object foreign key
    */
   public void setBusinessObjectId(BusinessObject_Id theValue)
   {
      businessObjectId = theValue;
   }

   public BusinessObject fetchBusinessObject()
   {
      BusinessObject_Id id = getBusinessObjectId();
      // Same null handling as fetchCaptureByUser.
      if (id == null || id.isNull())
      {
         return null;
      }
      return id.getEntity();
   }


    /**
     * Create a new concrete entity instance corresponding to this DTO.
     */
    public StatisticsSnapshot newEntity() {
        // Delegates to the base class's abstractNewEntity; the result is typed as
        // StatisticsSnapshot through the class's type parameter.
        return abstractNewEntity();
    }
}
