package com.quexin.pickmedialib;

/** Stand-in for pickmedialib's picked item (see {@link PickerMediaContract}). */
public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    /** Where the picked media is: the uri the system picker returned. */
    public String getPath() {
        return path;
    }
}
