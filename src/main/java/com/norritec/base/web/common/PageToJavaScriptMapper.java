package com.norritec.base.web.common;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.common.WriteStream;
import com.norritec.base.support.service.metainfo.MetaInformation;
import com.norritec.base.support.service.metainfo.PageField;

/**
 * Writes a page body as the JSON object the pages read: the fields of the page service's body and
 * its lists (see {@link AbstractObjectToJavaScriptMapper}). A subclass may add information to the
 * body through printExtraBodyInfo.
 */
public class PageToJavaScriptMapper extends AbstractObjectToJavaScriptMapper {

    /**
     * Writes the page body to the stream.
     */
    public void print(WriteStream writeStream, IPageBody pageBody) {
        setWriteStream(writeStream);
        if (pageBody == null) {
            print("null");
            return;
        }
        PageField pageField = null;
        if (pageBody instanceof AbstractBody) {
            MetaInformation metaInfo = ((AbstractBody) pageBody).getMetaInfo();
            if (metaInfo instanceof PageField) {
                pageField = (PageField) metaInfo;
            }
        }
        pushTarget(pageBody);
        printBody(pageField == null ? null : pageField.getBody());
        popTarget();
    }
}
