/*
 * Pairs a source id and a name as strings; toString prints both, quoted.
 */
package com.calvemex.android.newhome.model;

public class FromType {
    public String from_id;
    public String from_name;

    @Override
    public String toString() {
        return "FromType{" +
                "from_id='" + from_id + '\'' +
                ", from_name='" + from_name + '\'' +
                '}';
    }
}
