<?xml version="1.0" encoding="UTF-8"?>
<!--
  Columns of a CSV download (XMLToCSVDataServlet): the input is the first element of the list to download
  (its root is named by the parameter listParent); the output is the names of its child elements, comma
  separated, which the servlet reads as the columns, in this order, of every element of the list.
  The children are taken in the order the data gives them.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:param name="listParent"/>
  <xsl:template match="/">
    <xsl:for-each select="*[name() = $listParent]/*">
      <xsl:if test="position() &gt; 1">,</xsl:if>
      <xsl:value-of select="name()"/>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
