/*
 * The directions a refresh can be reported with.
 */
package com.galnoza.refresh;

public enum SwipyRefreshLayoutDirection
{
    TOP,
    BOTTOM,
    BOTH
}
