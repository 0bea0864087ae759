/*
 * Stand-in for the maker's BI gate client (not available): instead of sending records to the BI
 * gate it appends them to a local file. init reads a properties file whose "file" entry names
 * that file; each record is one line of its fields joined by "|". Records sent before init, or
 * after shutdown, are dropped.
 */
package com.belrevex.ccgames.bigate.client.service;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class BiService {

    private Writer writer;

    public synchronized void init(String configFile) {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(configFile)) {
            props.load(in);
            writer = new OutputStreamWriter(new FileOutputStream(props.getProperty("file"), true), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("BiService init fail config=" + configFile, e);
        }
    }

    public synchronized void send(String[] fields) {
        if (writer == null) {
            return;
        }
        try {
            writer.write(String.join("|", fields) + "\n");
            writer.flush();
        } catch (IOException e) {
            throw new IllegalStateException("BiService send fail", e);
        }
    }

    public synchronized void shutdown() {
        if (writer == null) {
            return;
        }
        try {
            writer.close();
        } catch (IOException e) {
            // closing anyway
        }
        writer = null;
    }
}
