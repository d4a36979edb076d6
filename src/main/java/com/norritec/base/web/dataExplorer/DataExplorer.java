package com.norritec.base.web.dataExplorer;

import com.norritec.base.api.service.DataElement;

/**
 * Reads the data of a data explorer zone. The class is named by the zone's CLASSNAME parameter;
 * the data explorer service creates it, initializes it with the zone's parameters and reads its
 * data.
 */
public abstract class DataExplorer {

    private DataExplorerZoneParameters parameters;

    /**
     * The data read, as the service returns it.
     */
    public interface Data {
        DataElement getDataElement();
    }

    /**
     * Gives the explorer the parameters of its zone and request.
     */
    public void initilaize(DataExplorerZoneParameters zoneParameters) {
        this.parameters = zoneParameters;
    }

    protected DataExplorerZoneParameters getParameters() {
        return parameters;
    }

    /**
     * Reads the zone's data.
     */
    public abstract Data getData();
}
