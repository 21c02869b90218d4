/*
 * Empty class; the bus component builders accept an instance only to null-check it.
 */
package com.ralnotec.bus.di;

public class BusModule {
}
