package model;

import org.json.JSONArray;

/**
 * Plain data holder. pages is kept as a raw JSON array.
 */
public final class BookRecord {

    public String title;

    public String author;

    public String summary;

    public int size;

    public int count;

    public JSONArray pages;
}
