package com.norritec.base.domain.conversion.batch;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.util.List;

/**
 * Process Record Auto-Generated Algorithm.
 * 
 */
public abstract class XmlResolutionProcessRecAlgComp_Gen extends AbstractAlgorithmComponent implements XmlResolutionProcessRecAlgComp {
    
    /**
    * Empty method, override superclass  
    */
    protected final void validateParameterTypes() {
    }
    
    /*
     * Kept to satisfy the API; does nothing.
     */
    public void setOpenFiles(List openfiles) {
    	/* Intentionally do nothing */
    }
}
