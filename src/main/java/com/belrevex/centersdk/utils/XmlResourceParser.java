/*
 * Runs a SAX parse into a caller-supplied handler from a classpath resource, a string, a stream
 * found by UrlUtil.find, or a file path. Results arrive only through the handler's callbacks,
 * except in the typed parseByStr, which also returns the handler's result. Configuration, SAX and
 * I/O exceptions are all swallowed, so a failed parse shows only as a handler that received few or
 * no events, or as a null return. Both string variants build their parser through newStringParser,
 * which turns off external entities and external DTD loading.
 */
package com.belrevex.centersdk.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class XmlResourceParser {
    public static void parse(String url, DefaultHandler handler) {
        SAXParser parser = null;
        try {
            parser = SAXParserFactory.newInstance().newSAXParser();
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            try (InputStream stream = loader.getResourceAsStream(url)) {
                // A missing resource ends the call quietly without invoking the handler.
                if (stream == null)
                    return;
                // try-with-resources closes the stream once parsing ends or fails.
                parser.parse(stream, handler);
            }
        } catch (ParserConfigurationException | SAXException | IOException e) {
        }
    }

    // Parser for XML given as text: external entities and DTDs are not loaded
    private static SAXParser newStringParser() throws ParserConfigurationException, SAXException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        String[] disabled = {
            "http://xml.org/sax/features/external-general-entities",
            "http://xml.org/sax/features/external-parameter-entities",
            "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };
        for (String feature : disabled) {
            try {
                // An unsupported feature is skipped, so a parser is still returned with whatever
                // features did apply.
                factory.setFeature(feature, false);
            } catch (ParserConfigurationException | SAXException ignored) {
                // feature not supported by this parser
            }
        }
        return factory.newSAXParser();
    }

    public static <T> T parseByStr(String xmlStr, CommonHandler handler, Class<T> clazz) {
        SAXParser parser = null;
        try {
            parser = newStringParser();

            InputSource is = new InputSource();
            StringReader sr = new StringReader(xmlStr);
            is.setCharacterStream(sr);
            parser.parse(is, handler);
            // The typed result is read from the handler only after a complete parse; any parse
            // failure skips this and yields null.
            return handler.getResult(clazz);
        } catch (ParserConfigurationException | SAXException | IOException e) {
        }
        return null;
    }

    public static void parseByStr(String xmlStr, DefaultHandler handler) {
        SAXParser parser = null;
        try {
            parser = newStringParser();
            InputSource is = new InputSource();
            StringReader sr = new StringReader(xmlStr);
            is.setCharacterStream(sr);
            parser.parse(is, handler);
        } catch (ParserConfigurationException | SAXException | IOException e) {
        }
    }
    
    public static void parseRelative(String url, DefaultHandler handler) {
        SAXParser parser = null;
        try {
            parser = SAXParserFactory.newInstance().newSAXParser();
            // The stream from UrlUtil.find is closed by try-with-resources after parsing.
            try (InputStream stream = UrlUtil.find(url)) {
                parser.parse(stream, handler);
            }
        } catch (ParserConfigurationException | SAXException | IOException e) {
        }
    }

    public static void parseForTest(String url, DefaultHandler handler){
        SAXParser parser = null;
        try {
            parser = SAXParserFactory.newInstance().newSAXParser();
            // url is treated as a file-system path; a missing file raises FileNotFoundException,
            // which is swallowed like other I/O errors.
            try (InputStream stream = new FileInputStream(url)) {
                parser.parse(stream, handler);
            }
        } catch (ParserConfigurationException | SAXException | IOException e) {
        }
    }
}
