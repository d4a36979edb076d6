package com.norritec.xai.adapters.batchinterfacesinput;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.xai.schema.SchemaNode;
import com.norritec.xai.server.ServerUtil;
import com.norritec.xai.stagingtable.UploadedXMLRequestSourceException;
import com.norritec.xai.util.xml.XMLUtil;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The CSV upload: each line's columns fill the request schema's values in the order the schema is
 * walked, empty columns take their defaults, and a required value left empty fails the line only.
 */
class CSVFileBrowserTest {

	private static final String SCHEMA = "<Order><attribute name=\"no\" required=\"true\"/>"
			+ "<Lines size=\"0\"><Line><attribute name=\"sku\"/>"
			+ "<Qty contentType=\"textOnly\" required=\"true\" default=\"1\"/></Line></Lines>"
			+ "<Note contentType=\"textOnly\"/></Order>";

	@TempDir
	Path dir;

	private CSVFileRequestSource open(String pContent, String pEncoding) throws Exception {
		Path file = dir.resolve("orders.csv");
		Files.write(file, pContent.getBytes(Charset.forName(pEncoding == null ? "UTF-8" : pEncoding)));
		SchemaNode schema = SchemaNode.fromLayout(new XMLUtil().getDomDocumentFromString(SCHEMA).getDocumentElement());
		CSVFileRequestSource source = new CSVFileRequestSource(new ServerUtil(null), schema, null, null, "CSV", pEncoding);
		source.init(file.toString());
		return source;
	}

	@Test
	void columnsFillNestedSchemaInOrderAndEmptyOnesTakeDefaults() throws Exception {
		CSVFileRequestSource source = open("O1,X<1,,hi\nO2\n ,A\nO4,B,2,\n", null);

		// an empty column between two commas is told apart; the required Qty takes its default
		assertEquals("<Order no=\"O1\"><Lines><Line sku=\"X&lt;1\"><Qty>1</Qty></Line></Lines><Note>hi</Note></Order>",
				source.next());
		// missing trailing columns read as empty
		assertEquals("<Order no=\"O2\"><Lines><Line sku=\"\"><Qty>1</Qty></Line></Lines><Note></Note></Order>",
				source.next());
		// a single blank counts as empty, and the required number has no default
		UploadedXMLRequestSourceException e = assertThrows(UploadedXMLRequestSourceException.class, source::next);
		assertEquals("<UploadError record=\"3\" message=\" The field Order/no is required\"/>", e.getXMLForUpload());
		// the next line is read on its own
		assertEquals("<Order no=\"O4\"><Lines><Line sku=\"B\"><Qty>2</Qty></Line></Lines><Note></Note></Order>",
				source.next());
		assertFalse(source.hasNext());
		source.close();
	}

	@Test
	void fileIsReadInItsGivenEncoding() throws Exception {
		CSVFileRequestSource source = open("\u00c91,Zo\u00eb,3,d\u00e9j\u00e0\n", "ISO-8859-1");

		assertEquals("<Order no=\"\u00c91\"><Lines><Line sku=\"Zo\u00eb\"><Qty>3</Qty></Line></Lines>"
				+ "<Note>d\u00e9j\u00e0</Note></Order>", source.next());
		source.close();
	}
}
