// Stand-in for Minecraft's Entity: only the riding methods that the mod hooks.
package net.minecraft;

public class class_1297 {
	// Starts riding vehicle.
	public boolean method_5804(class_1297 vehicle) {
		return true;
	}

	// Stops riding.
	public void method_5848() {
	}
}
