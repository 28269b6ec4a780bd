/*
 * A form made of ordered pages, each with a type string and its list of fields.
 */
package com.lorrovia.sdk.ubform.data;

import java.util.List;

public class Form {

    private List<Page> pages;

    public List<Page> getPages() {
        return pages;
    }

    /**
     * One page. Its fields are concrete subclasses chosen by Field's type selector.
     */
    public static class Page {
        String type;
        List<Field> fields;

        public String getType() {
            return type;
        }

        public List<Field> getFields() {
            return fields;
        }

    }
}
