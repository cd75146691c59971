/*
 * Immutable pair of a display date and a file path, which CreationAdapter reads for each grid
 * cell.
 */
package com.lib.saveimage;

/**
 * One saved picture in the creations grid: its date text and its file path.
 */
public class CreationItem {
    private final String date;
    private final String path;

    public CreationItem(String date, String path) {
        this.date = date;
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }
}
