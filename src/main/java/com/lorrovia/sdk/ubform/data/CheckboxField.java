/*
 * A checkbox form field that reuses RadioField's options and inline flag unchanged.
 */
package com.lorrovia.sdk.ubform.data;

public class CheckboxField extends RadioField {

}
