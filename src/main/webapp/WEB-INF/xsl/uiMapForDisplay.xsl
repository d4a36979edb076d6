<?xml version="1.0" encoding="UTF-8"?>
<!--
  A UI map generated from a schema, to show its data (SchemaTransform with resultType=output, the maps
  generated for display, ZoneMap without a UI_MAP parameter). The input is the schema; the output is the
  map as XHTML: one row per field of the schema (an element of its own namespace without child elements)
  with its label (its label attribute, else its name) and the span that shows its value (oraField: the
  field's path below the root), then the empty data island into which the map's data goes.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" omit-xml-declaration="yes"/>
  <xsl:template match="/*">
    <html>
      <body>
        <table>
          <xsl:for-each select=".//*[not(*)][namespace-uri() = '']">
            <tr>
              <td><xsl:value-of select="@label"/><xsl:if test="not(@label)"><xsl:value-of select="name()"/></xsl:if></td>
              <td><span><xsl:attribute name="oraField"><xsl:call-template name="path"/></xsl:attribute></span></td>
            </tr>
          </xsl:for-each>
        </table>
        <xml/>
      </body>
    </html>
  </xsl:template>
  <xsl:template name="path">
    <xsl:for-each select="ancestor-or-self::*[parent::*]">
      <xsl:if test="position() &gt; 1">/</xsl:if>
      <xsl:value-of select="name()"/>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
