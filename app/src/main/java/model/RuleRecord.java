/*
 * Plain mutable record of two URLs, a summary, two counts and a JSON array of pages.
 */
package model;

import org.json.JSONArray;

public final class RuleRecord {

    public String url;

    public String cnUrl;

    public String summary;

    public int size;

    public int count;

    public JSONArray pages;
}
