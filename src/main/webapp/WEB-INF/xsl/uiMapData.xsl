<?xml version="1.0" encoding="UTF-8"?>
<!--
  The data of a UI map before it goes into the map's data island (FKRefHelper, for UserMap with mapXml and
  ZoneMap). The input is the data; the output is the data as it is: no foreign key information is added.
  The parameters that the helper passes (schema, extensionHelper, requestContext, restrictToPaths) are
  not read.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="@*|node()">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
    </xsl:copy>
  </xsl:template>
</xsl:stylesheet>
