/*
 * A row that belongs to a body field. As singleton children are added, it records each one whose
 * COBOL name differs from its service name and passes each one on to its parent body. The entity
 * and T copybook name are set from the row element and read and written under the object's lock.
 */
package com.norritec.base.support.service.metainfo;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

import net.jcip.annotations.GuardedBy;

public class RowField extends CollectionField {

   private static final Logger     logger = LoggerFactory.getLogger(RowField.class);



   /**
    * addChild dereferences this for every singleton child, so setParent must be called before any
    * children are added.
    */
   private AbstractBodyField parent;

   private int  parentIndex;

   /**
    * Holds only names that differ; e.g. a COBOL name "CUST-NO" with the service name "customerNo"
    * is stored, while equal names add nothing.
    */
   private Map<String, String> _dtoToServiceNames = new HashMap<String, String>();
   @GuardedBy("this")
   private String                    entity;
   @GuardedBy("this")
   private String                    tCopybookName;


  public RowField() {
    super();
  }


  public void setParent(AbstractBodyField parent) {
    this.parent = parent;
  }

  public int getParentIndex() {
    return this.parentIndex;
  }


  /**
   * @param parentIndex
   */
  public void setParentIndex(int parentIndex) {
    this.parentIndex = parentIndex;

  }


  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitRow(this);
  }

  @Override
  public void addChild(IField child) {

    super.addChild(child);

    // Children that are not singletons are only added to the collection.
    if (child instanceof SingletonField) {
      SingletonField theField = (SingletonField) child;
      
      String dtoName = theField.getCobolName();
      String serviceName= theField.getName();
      // A null COBOL name would throw NullPointerException here.
      if (!dtoName.equals(serviceName)) {
        _dtoToServiceNames.put(dtoName, serviceName);
      }
      
      this.parent.addSingletonChild(theField);
    }

  }

  @Override
  public void printOn(StringBuilder out) {

    out.append("(Row)");

  }

  /**
   * Make the entity available if it's set.
   * 
   * @param entity
   */
  public synchronized void setEntity(String entity) {
    this.entity = entity;    
  }

  /**
   * Returns the explicitly defined entity or null if none was defined.
   */
  public synchronized String getExplicitEntity() {
    return entity;
  }

  /**
   * Returns the live map, not a copy.
   */
  public Map<String, String> getDTOToServiceNames() {
     return _dtoToServiceNames;
  }
  
  /**
   * Returns the T copybook name or null if none was defined.
   */
  public synchronized String getTCopybookName() {
    return tCopybookName;
  }

  /**
   * Set the T copybook name
   */
  public synchronized void setTCopybookName(String copybookName) {
    this.tCopybookName = copybookName;
  }

  public AbstractBodyField getParentBody() {
    return this.parent;
  }
}
