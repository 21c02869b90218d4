/*
 * Empty base interface that the scoped bus component interfaces extend.
 */
package com.ralnotec.bus.di.component;

public interface BusComponent {
}
