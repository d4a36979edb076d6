<?xml version="1.0" encoding="UTF-8"?>
<!--
  The header of a portal zone (UserZone): the input is an empty document; the output is the zone's title
  (parameter title, the zone's description) in the header of the zone whose sequence number is the
  parameter sequenceId.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8" omit-xml-declaration="yes"/>
  <xsl:param name="title"/>
  <xsl:param name="sequenceId"/>
  <xsl:template match="/">
    <div class="oraZoneHeader" id="zoneHeader_{$sequenceId}"><span class="oraZoneTitle"><xsl:value-of select="$title"/></span></div>
  </xsl:template>
</xsl:stylesheet>
