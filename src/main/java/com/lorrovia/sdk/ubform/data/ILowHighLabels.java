/*
 * Implemented by fields that carry a low-end and a high-end label.
 */
package com.lorrovia.sdk.ubform.data;

public interface ILowHighLabels {
    String getLow();
    String getHigh();
}
