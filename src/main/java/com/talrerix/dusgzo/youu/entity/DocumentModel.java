package com.talrerix.dusgzo.youu.entity;

/**
 * A file found on storage; type is the kind the caller asked for.
 */
public class DocumentModel {
    private final String name;
    private final String path;
    private final int type;

    public DocumentModel(String name, String path, int type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
