// Stand-in for Minecraft's player entity.
package net.minecraft;

public class class_1657 extends class_1297 {
}
