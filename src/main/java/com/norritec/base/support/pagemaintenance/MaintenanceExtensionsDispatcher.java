/*
 * Loads the maintenance extensions configured for one service and fans each page-maintenance hook
 * out to them in their configured order. initialize builds the extension list, and every hook
 * method then loops over that list, calling the matching method on each extension. When the
 * request asks for standard-out tracing, each call to an extension whose own class declares that
 * hook is wrapped in start and end log entries with timing. An exception from any extension ends
 * the loop and propagates to the caller, after the end log entry for that extension is written.
 */
package com.norritec.base.support.pagemaintenance;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.MaintenanceExtensionDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MaintenanceExtensionsDispatcher
{
  private static final Logger logger = LoggerFactory.getLogger(MaintenanceExtensionsDispatcher.class);
  /**
   * Extensions in the order the container returned their definitions. It is null until initialize
   * runs, so initialize must be called before any hook method.
   */
  private List<AbstractMaintenanceExtension> extensions;

  
  /**
   * Assigns a new list on every call, so calling it again for another service drops the extensions
   * loaded before.
   */
  public void initialize(String service) {
    // Instantiate extensions

	  
    extensions = new ArrayList<AbstractMaintenanceExtension>();
    List maintenanceExtensions = ContextHolder.getContext().getContainer().getMaintenanceExtensions(service);
    // With no definitions the list stays empty, and every hook then does nothing:
    // defaultItemForAdd returns null and processDefault returns false.
    if (maintenanceExtensions == null) {
      return;
    }
    
    for (Iterator iter = maintenanceExtensions.iterator(); iter.hasNext();) {
      MaintenanceExtensionDefinition def = (MaintenanceExtensionDefinition) iter.next();
      AbstractMaintenanceExtension extensionClass = null;
      try {
        // Each definition yields a fresh instance through the class's no-argument constructor. Any
        // failure, including errors from class loading or the constructor, is logged and rethrown
        // wrapped, so one bad definition fails the whole initialization while the extensions
        // already added stay in the list.
        extensionClass = (AbstractMaintenanceExtension) ClassUtils.loadClass(def.getExtensionClassName()).newInstance();
      } catch (Throwable e) {
        throw LoggedException.wrap(logger, "Error instantiating extension class " + def.getExtensionClassName(), e);
      }
      extensions.add(extensionClass);
    }
  }

  /**
   * Every hook below follows this pattern. The trace flag is read once per call from the session's
   * request context, and an extension is timed only if tracing is on and its class overrides the
   * hook.
   */
  public void afterRead(DataElement result) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        // shouldTrace and start are reset for each extension before its call, so the finally block
        // logs with the values for that same extension.
        shouldTrace = globalTrace && isOverriden(extension, "afterRead", DataElement.class);
        start = logStart(extension, "afterRead", shouldTrace);
        extension.afterRead(result);
      } finally {
        // Runs even when the extension throws, so a started trace entry always gets its end entry
        // before the exception leaves the loop.
        logEnd(extension, "afterRead", shouldTrace, start);
      }
    }    
  }

  public void aboutToAdd(DataElement item) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "aboutToAdd", DataElement.class);
        start = logStart(extension, "aboutToAdd", shouldTrace);
        extension.aboutToAdd(item);
      } finally {
        logEnd(extension, "aboutToAdd", shouldTrace, start);
      }
    }    
  }

  public void aboutToChange(DataElement item) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "aboutToChange", DataElement.class);
        start = logStart(extension, "aboutToChange",  shouldTrace);
        extension.aboutToChange(item);
      } finally {
        logEnd(extension, "aboutToChange", shouldTrace, start);
      }
    }
  }
  
  public void afterChange(DataElement originalItem) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "afterChange", DataElement.class);
        start = logStart(extension, "afterChange",  shouldTrace);
        extension.afterChange(originalItem);
      } finally {
        logEnd(extension, "afterChange", shouldTrace, start);
      }
    }
  }
  
  
  public void afterAdd(DataElement originalItem) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "afterAdd", DataElement.class);
        start = logStart(extension, "afterAdd",  shouldTrace);
        extension.afterAdd(originalItem);
      } finally {
        logEnd(extension, "afterAdd", shouldTrace, start);
      }
    }
  }
  
  /**
   * Takes both the request header and the resulting header; it is the only hook here that works
   * with page headers rather than a DataElement.
   */
  public void afterCopy(PageHeader header, PageHeader resultHeader) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "afterCopy", PageHeader.class, PageHeader.class);
        start = logStart(extension, "afterCopy",  shouldTrace);
        extension.afterCopy(header, resultHeader);
      } finally {
        logEnd(extension, "afterCopy", shouldTrace, start);
      }
    }
  }
  
  public void aboutToDelete(DataElement item) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "aboutToDelete", DataElement.class);
        start = logStart(extension, "aboutToDelete",  shouldTrace);
        extension.aboutToDelete(item);
      } finally {
        logEnd(extension, "aboutToDelete", shouldTrace, start);
      }
    }
  }
  
  public DataElement defaultItemForAdd(DataElement item) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    DataElement result = null;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "defaultItemForAdd", DataElement.class);
        start = logStart(extension, "defaultItemForAdd",  shouldTrace);
        // Chains the extensions. Each receives the latest non-null result, or the original item
        // until one returns something. For example, if the first returns null, the second returns
        // X and the third returns null, then the third is given X and X is returned.
        DataElement tempItem = extension.defaultForAdd(result != null ? result : item);
        if (tempItem != null) {
          result = tempItem;
        }
      } finally {
        logEnd(extension, "defaultItemForAdd", shouldTrace, start);
      }
    }    
    // Null when no extension produced an item, including when none are registered.
    return result;
  }

  public boolean processDefault(DataElement item, String defaultValue) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    boolean hadExtendedDefault = false;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "processDefault", DataElement.class, String.class);
        start = logStart(extension, "processDefault",  shouldTrace);
       extension.processDefault(defaultValue, item);
        // Set after each call that returns normally, so the result is true whenever at least one
        // extension is registered and none throws, whatever the extensions did with the value.
        hadExtendedDefault = true;
      } finally {
        logEnd(extension,"processDefault", shouldTrace, start);
      }      
    }  
    return hadExtendedDefault;
  }
  
  /**
   * The list name is passed along with the element and entity, so one extension can handle several
   * lists and tell them apart.
   */
  public void afterPopulateElement(String listName, DataElement dataElement, BusinessEntity entity) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "afterPopulateElement", String.class, DataElement.class, BusinessEntity.class);
        start = logStart(extension, "afterPopulateElement",  shouldTrace);
       extension.afterPopulateElement(listName, dataElement, entity);
      } finally {
        logEnd(extension,"afterPopulateElement", shouldTrace, start);
      }      
    }      
  }
  
  public void afterChangeElement(String listName, DataElement element, BusinessEntity entity) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "afterChangeElement", String.class, DataElement.class, BusinessEntity.class);
        start = logStart(extension, "afterChangeElement",  shouldTrace);
       extension.afterChangeElement(listName, element, entity);
      } finally {
        logEnd(extension,"afterChangeElement", shouldTrace, start);
      }      
    }   
  }
  
  /**
   * Extensions receive only the id, not the entity, of the element about to be deleted.
   */
  public void aboutToDeleteElement(String listName, DataElement element, EntityId id) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "aboutToDeleteElement", String.class, DataElement.class, EntityId.class);
        start = logStart(extension, "aboutToDeleteElement",  shouldTrace);
       extension.aboutToDeleteElement(listName, element,id);
      } finally {
        logEnd(extension,"aboutToDeleteElement", shouldTrace, start);
      }      
    }      
  }
  
  public void afterAddElement(String listName, DataElement element, BusinessEntity entity) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "afterAddElement", String.class, DataElement.class, BusinessEntity.class);
        start = logStart(extension, "afterAddElement",  shouldTrace);
        extension.afterAddElement(listName, element, entity);
      } finally {
        logEnd(extension,"afterAddElement", shouldTrace, start);
      }            
    }     
  }
  
  /**
   * Extensions get the page's item list together with the entity list it was saved into and the
   * parent entity that owns it.
   */
  public void afterSaveList(String listName,ItemList<DataElement> itemList,SimpleEntityList sourceList,BusinessEntity parentEntity) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension: extensions) {
      try {
        shouldTrace = globalTrace && isOverriden(extension, "afterSaveList", String.class, ItemList.class, SimpleEntityList.class, BusinessEntity.class);
        start = logStart(extension, "afterSaveList",  shouldTrace);
        extension.afterSaveList(listName, itemList, sourceList, parentEntity);
      } finally {
        logEnd(extension,"afterSaveList", shouldTrace, start);
      }            
    }       
  }

  public void afterPopulateList(String listName, ItemList<DataElement> itemList, SimpleEntityList sourceList,
      BusinessEntity parentEntity) {
    boolean globalTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    boolean shouldTrace = false;
    long start = 0;
    for (AbstractMaintenanceExtension extension : extensions) {
      try {
        shouldTrace = globalTrace
            && isOverriden(extension, "afterPopulateList", String.class, ItemList.class, SimpleEntityList.class, BusinessEntity.class);
        start = logStart(extension, "afterPopulateList", shouldTrace);
        extension.afterPopulateList(listName, itemList, sourceList, parentEntity);
      } finally {
        logEnd(extension, "afterPopulateList", shouldTrace, start);
      }
    }
  }

  

  
  /**
   * Returns zero when not tracing; logEnd reads that value only when tracing, so the zero is never
   * used.
   */
  private long logStart(AbstractMaintenanceExtension extension, String method, boolean shouldTrace) {
    if (shouldTrace) {
      return logger.infoStart("Start extension " + extension.getClass() + "#" + method);
    } else {
      return 0;
    }
  }

  /**
   * Logs the elapsed time from the start marker that logStart returned for the same extension and
   * hook.
   */
  private void logEnd(AbstractMaintenanceExtension extension, String method, boolean shouldTrace, long start) {
    if (shouldTrace) {
      logger.infoTime("End extension " + extension.getClass() + "#" + method, start);
    }
  }

  /**
   * getMethod finds only public methods, searching superclasses too, so the declaring class tells
   * whether the extension's own class declares the method.
   */
  private boolean isOverriden(Object extension,String name, Class<?>... parameterTypes) {
    Class<? extends Object> clazz = extension.getClass();
    try {
      // A method declared only in an intermediate superclass of the extension counts as not
      // overridden here. So does a hook with no public method of that signature, which reaches the
      // catch and returns false.
      return clazz.getMethod(name, parameterTypes).getDeclaringClass().equals(clazz);
    } catch (NoSuchMethodException | SecurityException e) {
      // Just in case getMethod throws an exception
     return false;
    }
  } 
  
}
