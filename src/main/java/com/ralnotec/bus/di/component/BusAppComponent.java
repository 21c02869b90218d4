/*
 * Scoped component interface that declares nothing beyond what BusComponent provides.
 */
package com.ralnotec.bus.di.component;

import com.ralnotec.bus.di.BusScope;

@BusScope
public interface BusAppComponent extends BusComponent {
}
