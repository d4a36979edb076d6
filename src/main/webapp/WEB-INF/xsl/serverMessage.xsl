<?xml version="1.0" encoding="UTF-8"?>
<!--
  The error of a zone whose service failed (ServiceZoneHandler): the input is the server message
  (serverMessage: category, number, callSequence, programName, text, description); the output is its
  text with its category and number.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8" omit-xml-declaration="yes"/>
  <xsl:template match="/serverMessage">
    <div class="oraErrorText"><xsl:value-of select="text"/> (<xsl:value-of select="category"/>/<xsl:value-of select="number"/>)</div>
  </xsl:template>
</xsl:stylesheet>
