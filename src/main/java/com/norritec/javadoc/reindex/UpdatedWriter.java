/*
 * Writes updated.xml, which records when the indices were rebuilt. getDocumentToTransform builds a
 * small DOM of the current date and time, and identity.xsl is named as the stylesheet.
 * startGeneration creates the writer, runs generateContents and then closes it.
 */
package com.norritec.javadoc.reindex;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UpdatedWriter extends JavadocTransformer {
    public static final String FILE_NAME = "updated.xml";
    public static final String XSL_NAME = "identity.xsl";

    public UpdatedWriter(Configuration config) throws IOException {
        super(config, FILE_NAME);
    }

    public static void startGeneration(Configuration configuration) throws Exception {
        UpdatedWriter me = new UpdatedWriter(configuration);
        me.generateContents();
        me.close();
    }

    /**
     * A new SimpleDateFormat is made on each call and uses the default time zone and locale.
     */
    public String formatDate(Date date, String formatString) {
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        return format.format(date);
    }

    public Document getDocumentToTransform() throws ParserConfigurationException {
        // Both strings come from one Date, so date and time describe the same instant; HH is
        // 24-hour, for example 14:05.
        Date current = new Date();
        String dateString = formatDate(current, "yyyy-MM-dd");
        String timeString = formatDate(current, "HH:mm");
        Document doc = createNewDocument();
        // The result has the shape <updated><date>yyyy-MM-dd</date><time>HH:mm</time></updated>,
        // and each value is wrapped in a CDATA section.
        Element root = (Element) doc.appendChild(doc.createElement("updated"));
        Element dateElem = (Element) root.appendChild(doc.createElement("date"));
        dateElem.appendChild(doc.createCDATASection(dateString));
        Element timeElem = (Element) root.appendChild(doc.createElement("time"));
        timeElem.appendChild(doc.createCDATASection(timeString));
        return doc;
    }

    String getXslName() {
        return XSL_NAME;
    }
}
