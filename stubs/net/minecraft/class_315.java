// Stand-in for Minecraft's game options: only the camera perspective.
package net.minecraft;

public class class_315 {
	public class_5498 perspective = class_5498.field_26664;

	public void method_31043(class_5498 perspective) {
		this.perspective = perspective;
	}
}
