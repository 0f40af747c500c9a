/*
 * Exposes a C2D_MESSAGE permission name as a nested compile-time string constant.
 */
package org.garranix.garranix;

public final class Manifest {

	public final static class permission {
		public static final java.lang.String C2D_MESSAGE = "psp.ps4.ps2.psone.emulator.free.permission.C2D_MESSAGE";
	};
}
