/*
 * A text area field that reuses TextField's default value and placeholder unchanged.
 */
package com.lorrovia.sdk.ubform.data;

public class TextAreaField extends TextField {

}
