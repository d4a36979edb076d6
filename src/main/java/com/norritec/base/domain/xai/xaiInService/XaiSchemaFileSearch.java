/*
 * Lists the schema files matching a name and file type by asking the schema repository, with the
 * session's cookie string, and returns one result row per file name.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.xaiui.XaiSchemaRepository;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class XaiSchemaFileSearch extends XaiSchemaFileSearch_Gen {

    @Override
    public SearchList<DataElement> executeSearch(SearchHeader header) {
        String filename = header.get(XaiSchemaFileSearch_Gen.INPUT_MAIN.FILENAME);
        String type = header.get(XaiSchemaFileSearch_Gen.INPUT_MAIN.XAI_FILE_TYPE_FLG);
        String cookie = SessionHolder.getSession().getRequestContext().getCookieString();
        // The repository maps each file name to a set of versions. Only the keys are used, so each
        // file appears once whatever its version count, in the map's iteration order.
        Map<String, Set<String>> files = XaiSchemaRepository.getSchemaFilesAndVersions(filename, type, cookie);
        SearchList<DataElement> result = new SearchList<DataElement>(this.getServiceName());
        Iterator<Map.Entry<String, Set<String>>> iter = files.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<java.lang.String, java.util.Set<java.lang.String>> eachEntry = iter.next();
            String returnFilename = eachEntry.getKey();
            DataElement element = result.newDataElement();
            element.put(XaiSchemaFileSearch_Gen.RESULT.FILENAME, returnFilename);
        }
        return result;
    }
}
