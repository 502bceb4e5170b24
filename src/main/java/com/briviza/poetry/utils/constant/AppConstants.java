package com.briviza.poetry.utils.constant;

/**
 * App-wide constant names.
 */
public class AppConstants {
    /** SP file and key of the search history (a JSON list of words). */
    public static final String SEARCH_HISTORY = "search_history";
}
