<?xml version="1.0" encoding="UTF-8"?>
<!--
  The grid of a list of an XAI request (XaiUploadUIGridService, parameter listName), from its request schema in
  XML-Data form: the grid meta data that /WEB-INF/uiXSL/listGrid.xsl renders, a field (column) for each text
  element of the list's ElementType.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:x="urn:schemas-microsoft-com:xml-data" xmlns:dt="urn:schemas-microsoft-com:datatypes"
    exclude-result-prefixes="x dt">
  <xsl:import href="xaiUploadPage.xsl"/>

  <xsl:template match="/">
    <ProgramComponent name="{$listName}">
      <xsl:apply-templates select="key('type', $listName)/x:element" mode="field"/>
    </ProgramComponent>
  </xsl:template>
</xsl:stylesheet>
