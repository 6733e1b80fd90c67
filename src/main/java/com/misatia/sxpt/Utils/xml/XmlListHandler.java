/*
 * Collects, during a SAX parse, one map per element named itemTag, holding the attributes of the
 * item and of elements inside it plus the text of each nested element keyed by that element's
 * name. startElement opens a map when the tag matches, characters adds text for the current tag,
 * and endElement appends the map at the matching close tag and clears the current tag and text.
 * For <item id="1"><name>A</name></item> with itemTag "item" the result holds {id=1, name=A}.
 */
package com.misatia.sxpt.Utils.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

//SAX是一种分析XML的方法，优点是速度快
public class XmlListHandler extends DefaultHandler {
	private List<HashMap<String, String>> result=null;
	private HashMap<String, String> currentItem=null;
	private String currentTag=null;
	private String currentText=null;

	private String itemTag=null;

	public XmlListHandler(String itemTag){
		this.itemTag=itemTag;
	}
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (currentTag!=null && currentItem!=null) {

			// SAX may deliver one text node in several chunks, so the pieces are joined and the
			// map entry is overwritten with the growing text.
			currentText = currentText == null ? new String(ch, start, length) : currentText + new String(ch, start, length);
			if(currentText!=null && !currentText.equals("") && !currentText.equals("\n")){
				currentItem.put(currentTag, currentText);
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if(qName.equals(itemTag)){
			result.add(currentItem);
			currentItem=null;
		}
		// Clearing the tag at every close keeps whitespace between elements from being stored
		// under the last tag's name.
		currentTag=null;
		currentText=null;

	}

	@Override
	public void startDocument() throws SAXException {
		// The list is replaced at each document start, so each parse begins with an empty result.
		result=new ArrayList<HashMap<String,String>>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (qName.equals(itemTag)) {
			currentItem=new HashMap<String, String>();
		}

		if (attributes!=null) {
			if(currentItem!=null){
				for (int i = 0; i < attributes.getLength(); i++) {
					currentItem.put(attributes.getQName(i),attributes.getValue(i));
				}
			}

		}

		currentTag = qName;
		currentText = null;
	}
	
	public List<HashMap<String,String>> getResult() {
		return result;
	}


}
