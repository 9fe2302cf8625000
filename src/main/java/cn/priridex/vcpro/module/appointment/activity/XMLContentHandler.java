/*
 * SAX handler that collects a TimeZoneModal for each timezone element of a parsed document.
 * startDocument creates the list, startElement builds the current model from the element's
 * attributes, and endElement appends it and resets it. getTimeZones returns null until a parse has
 * started.
 */
package cn.priridex.vcpro.module.appointment.activity;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLContentHandler extends DefaultHandler {

    private List<TimeZoneModal> TimeZones;
    public String tagName;
    public TimeZoneModal currentTimeZone;

    public List<TimeZoneModal> getTimeZones() {
        return TimeZones;
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        super.characters(ch, start, length);

    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String name)
            throws SAXException {
        super.endElement(uri, localName, name);
        if (localName.equals("timezone")) {
            TimeZones.add(currentTimeZone);
            currentTimeZone = null;
        }
        tagName = null;
    }


    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // A new list is made for each parse, so reusing the handler drops the results of the
        // previous document.
        TimeZones = new ArrayList<>();
    }


    @Override
    public void startElement(String uri, String localName, String name,
                             Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);
        if (localName.equals("timezone")) {
            // Takes the first and second attributes by position, not by name, so their order in
            // the XML decides which constructor argument each fills.
            currentTimeZone = new TimeZoneModal(attributes.getValue(0),
                    attributes.getValue(1));
        }
        tagName = localName;
    }

}
