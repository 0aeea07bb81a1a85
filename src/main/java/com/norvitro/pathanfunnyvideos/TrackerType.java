/*
 * Kinds of analytics tracker that callers pass to GlobalClass.getTracker.
 */
package com.norvitro.pathanfunnyvideos;

public enum TrackerType {
   
    APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
 
}
