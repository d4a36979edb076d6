package com.norritec.base.web.common;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IListHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.serviceclient.ServiceDispatcherFactory;

import java.util.List;
import java.util.Map;

/**
 * Runs a list program that gives the options of a select element: each row holds KEY_VALUE (the
 * value submitted) and FIELD_VALUE (the text shown). The input filters are put in the list
 * header.
 */
public class TableSelectHelper {

    /**
     * @param programName the list service
     * @param inputFilters header values restricting the list, or null
     * @param context the request context the list is read in
     * @return all rows of the list
     */
    public List<? extends IListBody> getList(String programName, Map<String, String> inputFilters, IRequestContext context) {
        IListHeader header = CreationHelper.getInstance().newListHeader();
        if (inputFilters != null) {
            for (Map.Entry<String, String> each : inputFilters.entrySet()) {
                header.put(each.getKey(), each.getValue());
            }
        }
        IItemList<? extends IListBody> list = ServiceDispatcherFactory.getServiceDispatcher()
                .executeList(programName, header, true, context);
        return list.getListBodies();
    }
}
