/*
 * The base type for every form field, with a name, title, required flag, validation text and type
 * string. Gson fills these fields from the form JSON. The TypeSelector returned here is registered
 * in RetryUtils.getGson, so each element of a Field list is deserialized into the subclass chosen
 * by its "type". For "mood", the "mode" value chooses as well.
 */
package com.lorrovia.sdk.ubform.data;

import io.gsonfire.TypeSelector;
import com.google.gson.JsonElement;

public abstract class Field {

    private String name;
    private String title;
    private boolean required;
    private String validationText;

    /**
     * The JSON type string that the selector below reads to choose the subclass.
     */
    private String type;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRequired() {
        return required;
    }

    public String getValidationText() {
        return validationText;
    }

    public String getType() {
        return type;
    }

    // Picks the concrete Field subclass from the JSON "type" (and "mode" for mood fields)
    public static TypeSelector<Field> getFieldTypeSelector() {

        // Types are matched by exact, case-sensitive string, so "checkbox" gives CheckboxField
        // even though CheckboxField extends RadioField.
        return new TypeSelector<Field>() {
            @Override
            public Class<? extends Field> getClassForElement(JsonElement element) {

                Class<? extends Field> clz;

                // The element must be a JSON object with a "type" key; if the key is missing, an
                // exception is thrown here.
                String type = element.getAsJsonObject().get("type").getAsString();

                if ("header".equals(type)) {
                    clz = HeaderField.class;
                } else if ("paragraph".equals(type)) {
                    clz = ParagraphField.class;
                } else if ("text".equals(type)) {
                    clz = TextField.class;
                } else if ("choice".equals(type)) {
                    clz = ChoiceField.class;
                } else if ("email".equals(type)) {
                    clz = EmailField.class;
                } else if ("textArea".equals(type)) {
                    clz = TextAreaField.class;
                } else if ("comment".equals(type)) {
                    clz = CommentField.class;
                } else if ("nps".equals(type)) {
                    clz = NPSField.class;
                } else if ("mood".equals(type)) {
                    // An empty default means a mood field with no "mode" becomes a MoodField.
                    String mode = "";
                    if (element.getAsJsonObject().has("mode")) {
                        mode = element.getAsJsonObject().get("mode").getAsString();
                    }

                    if ("star".equals(mode)) {
                        clz = StarField.class;
                    } else {
                        clz = MoodField.class;
                    }

                } else if ("rating".equals(type)) {
                    clz = RatingField.class;
                } else if ("radio".equals(type)) {
                    clz = RadioField.class;
                } else if ("checkbox".equals(type)) {
                    clz = CheckboxField.class;
                } else {
                    // An unknown type stops the whole deserialization. In
                    // DataHolder.setFormFromJson this makes the method return false.
                    throw new RuntimeException("Unknown config type: " + type);
                }

                return clz;
            }
        };
    }
}
