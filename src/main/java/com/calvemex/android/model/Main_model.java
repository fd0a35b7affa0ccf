package com.calvemex.android.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Models kept for the whole run.
 */
public class Main_model {

    /** The second-level (left menu) JSON of each class id, filled by the second-level callbacks. */
    public static Map<Integer, String> Second_Info = new ConcurrentHashMap<>();
}
