// Stand-in for Minecraft's camera perspective.
package net.minecraft;

public enum class_5498 {
	// first person
	field_26664,
	// third person
	field_26665
}
