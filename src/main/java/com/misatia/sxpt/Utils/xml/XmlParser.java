/*
 * Parses an XML stream with a fresh SAX parser and XmlListHandler, returning one map per itemTag
 * element, and closes the stream only after a successful parse; any exception yields null.
 */
package com.misatia.sxpt.Utils.xml;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class XmlParser {
	public static List<HashMap<String, String>> parse(InputStream input,String itemTag){
		List<HashMap<String, String>> result=null;
		try {
			SAXParserFactory spf=SAXParserFactory.newInstance();
			SAXParser sp=spf.newSAXParser();
			XmlListHandler xmlListHandler=new XmlListHandler(itemTag);
			sp.parse(input, xmlListHandler);
			result=xmlListHandler.getResult();
			input.close();
		} catch (Exception e) {
			result=null;
		}
		return result;
	}
}
