/*
 * Declares no fields or methods, so instances carry no data beyond their type.
 */
package com.galnoza.events;

public class LoadAdsEvent {
}
