/*
 * An interface with two no-argument hooks, one named for an ad closing and one for a click.
 */
package com.galnoza;

public interface AdCallback
{
    void OnAdClose();

    void OnAdClick();
}
