<?xml version="1.0" encoding="UTF-8"?>
<!-- allclasses-noframe.html: the same list as allclasses-frame.html, without a target frame. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="allclasses-frame.xsl"/>
  <xsl:param name="target" select="''"/>
</xsl:stylesheet>
