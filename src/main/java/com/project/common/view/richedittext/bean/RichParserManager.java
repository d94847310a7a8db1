package com.project.common.view.richedittext.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rich-token parsers the comment and post fields use.
 */
public class RichParserManager {

    private static final RichParserManager MANAGER = new RichParserManager();
    private final List<IRichParser> parsers = new ArrayList<>();

    public static RichParserManager getManager() {
        return MANAGER;
    }

    /** Adds a parser once per kind. */
    public synchronized void registerRichParser(IRichParser parser) {
        for (IRichParser p : parsers) if (p.getClass() == parser.getClass()) return;
        parsers.add(parser);
    }

    public synchronized List<IRichParser> getParsers() {
        return new ArrayList<>(parsers);
    }
}
